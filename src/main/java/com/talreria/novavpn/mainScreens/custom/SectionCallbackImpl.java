/*
 * Tells the section decorator where a new first-letter group starts in the country list and which
 * letter its header shows. It reads names straight from the adapter.
 */
package com.talreria.novavpn.mainScreens.custom;

import com.talreria.novavpn.data.Country;
import com.talreria.novavpn.mainScreens.locations.LocationsListAdapter;

public class SectionCallbackImpl implements SectionItemDecorator.SectionCallback {

    private final LocationsListAdapter adapter;

    public SectionCallbackImpl(LocationsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isSection(int position) {
        // Position 0 always opens a section, and so does any negative position.
        if(position < 1) return true;
        else {
            Country current = adapter.getItem(position);
            Country previous = adapter.getItem(position-1);
            // Case-sensitive char compare. For example, "Albania" then "Algeria" gives 'A' == 'A',
            // so no header; "Algeria" then "Belgium" gives 'A' != 'B', so a header.
            return current.getName().charAt(0)!=(previous.getName().charAt(0));
        }
    }

    @Override
    public CharSequence getSectionHeader(int position) {
        Country current = adapter.getItem(position);
        // The header text is the name's first character, e.g. "Belgium" gives "B".
        return current.getName().subSequence(0,1);
    }
}
