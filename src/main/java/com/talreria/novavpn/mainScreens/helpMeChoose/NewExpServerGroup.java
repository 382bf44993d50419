/*
 * Expandable list group of NewServer children that keeps a string id next to the title and item
 * list handed to ExpandableGroup; the id can only be set through the package-private constructor.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.talreria.novavpn.data.NewServer;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class NewExpServerGroup extends ExpandableGroup<NewServer> {
    private String id;
    NewExpServerGroup(String id, String title, List<NewServer> servers) {
        super(title, servers);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
