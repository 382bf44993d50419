/*
 * Stand-in for the FabButton library (not served by any registry here): a round action button
 * whose icon is set with setIcon. It shows the first icon above its text.
 */
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FabButton extends Button {

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(int icon, int endIcon) {
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
