// Stand-in for the host: Minecraft 1.21.1's net.minecraft.network.chat.Component (plain working version).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public interface Component {
    /** This component's own text, without siblings. */
    String getContents();

    Style getStyle();

    List<Component> getSiblings();

    /** The plain text of this component and all its siblings. */
    default String getString() {
        StringBuilder sb = new StringBuilder(getContents());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    /** Every component of the tree, this one first, depth first. */
    default List<Component> toFlatList() {
        List<Component> out = new ArrayList<>();
        out.add(this);
        for (Component c : getSiblings()) out.addAll(c.toFlatList());
        return out;
    }

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    static MutableComponent empty() { return new MutableComponent(""); }
}
