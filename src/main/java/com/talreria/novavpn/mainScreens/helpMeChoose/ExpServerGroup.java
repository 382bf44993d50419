/*
 * A titled, expandable group of parcel objects for the expandable recycler library.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.talreria.novavpn.data.ParcelObject;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExpServerGroup extends ExpandableGroup<ParcelObject> {

    ExpServerGroup(String title, List<ParcelObject> items) {
        super(title, items);
    }
}
