/*
 * Turns a list of beans into a forest of Node objects in display order. convertDatas2Nodes reads
 * id, parent id, label and type by reflection, then links each node to the first node with its
 * parent id. getSortedNodes then walks each root depth-first, stamping level, hide flag and expand
 * flag, and afterwards frees any node caught in a parent-id cycle as a new root. filterVisibleNode
 * runs on that list at the start and again after each expand or collapse to pick the rows to show.
 */
package com.fenmevio.tree;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds Node trees from beans by reflection. The label always comes from the bean field "name";
 * id, parent id and (optionally) type come from the fields named by the caller.
 */
public class TreeHelper {

    private static final String NAME_FIELD = "name";

    private TreeHelper() {
    }

    /**
     * @return all nodes in display order (each parent followed by its subtree), nodes above
     * defaultExpandLevel expanded
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel, boolean isHide,
                                                String idField, String parentIdField)
            throws IllegalArgumentException, IllegalAccessException {
        // With no type field given, every node's type stays 0.
        return getSortedNodes(datas, defaultExpandLevel, isHide, idField, parentIdField, null);
    }

    /**
     * Package-private, so only code in this package, such as the tree adapter, can ask for a type
     * field.
     */
    static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel, boolean isHide,
                                         String idField, String parentIdField, String typeField)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = convertDatas2Nodes(datas, idField, parentIdField, typeField);
        List<Node> result = new ArrayList<>();
        // Node does not override equals or hashCode, so the set tracks object identity and two
        // beans with equal ids are still separate nodes.
        Set<Node> visited = new HashSet<>();
        for (Node node : nodes) {
            // A node without a parent is one whose parent id is null, matched nothing, or matched
            // itself. Each root's subtree follows it; for example, roots A(1) and B(2) with child
            // C(parent 1) give A, C, B.
            if (node.getParent() == null) {
                addNode(result, visited, node, defaultExpandLevel, 0, isHide);
            }
        }
        // Nodes never reached sit in a parent-id cycle: cut each one loose as a root.
        for (Node node : nodes) {
            // Every parentless node was visited above, so an unvisited node still has a parent and
            // sits in or under a parent-id cycle, such as 1→2→1. Detaching the first one found and
            // adding it at level 0 also places the nodes still linked beneath it.
            if (!visited.contains(node)) {
                node.getParent().getChildren().remove(node);
                node.setParent(null);
                addNode(result, visited, node, defaultExpandLevel, 0, isHide);
            }
        }
        return result;
    }

    /** The nodes to show: roots, and nodes whose ancestors are all expanded. */
    static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isVisible()) {
                result.add(node);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Set<Node> visited, Node node,
                                int defaultExpandLevel, int level, boolean isHide) {
        // Set.add returns false for a node already placed, which ends recursion around a cycle and
        // stops a node appearing twice.
        if (!visited.add(node)) {
            return;
        }
        node.setLevel(level);
        node.setHideChecked(isHide);
        // Only levels below defaultExpandLevel start open. With 1, roots are open and their
        // children folded; with 0, everything is folded.
        node.setExpand(level < defaultExpandLevel);
        result.add(node);
        for (Node child : node.getChildren()) {
            addNode(result, visited, child, defaultExpandLevel, level + 1, isHide);
        }
    }

    private static <T> List<Node> convertDatas2Nodes(List<T> datas, String idField,
                                                     String parentIdField, String typeField)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        // A null list gives an empty tree rather than an error.
        if (datas == null) {
            return nodes;
        }
        for (T t : datas) {
            // Null entries are skipped, so the node list can be shorter than the bean list.
            if (t == null) {
                continue;
            }
            Class<?> clazz = t.getClass();
            // Fields are looked up on each element's runtime class, so the list may mix subclasses
            // that share the field names. A missing field throws IllegalArgumentException and
            // aborts the whole build.
            Integer id = toInteger(findField(clazz, idField).get(t), idField);
            Integer pId = toInteger(findField(clazz, parentIdField).get(t), parentIdField);
            Object label = findField(clazz, NAME_FIELD).get(t);
            int type = 0;
            if (typeField != null) {
                Integer v = toInteger(findField(clazz, typeField).get(t), typeField);
                type = v == null ? 0 : v;
            }
            // A null or blank id becomes 0, while a null parent id stays null, which makes the
            // node a root.
            nodes.add(new Node(id == null ? 0 : id, pId, label == null ? null : label.toString(), type));
        }

        // 建立父子关系: the first node with a given id is the parent for that id
        Map<Integer, Node> byId = new HashMap<>();
        // When two beans share an id, only the first in list order receives children; the later
        // one can still have a parent itself.
        for (Node node : nodes) {
            if (!byId.containsKey(node.getOrgid())) {
                byId.put(node.getOrgid(), node);
            }
        }
        for (Node node : nodes) {
            Integer pId = node.getParentId();
            Node parent = pId == null ? null : byId.get(pId);
            // Rejecting parent == node stops a node that names itself as parent from becoming its
            // own child; it stays a root.
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        return nodes;
    }

    /** Looks the field up in the class and its superclasses. */
    private static Field findField(Class<?> clazz, String fieldName) {
        // Walks up the superclasses to Object, so fields inherited from a base bean are found,
        // with the nearest declaration winning.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                // Required to read the beans' private fields.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + clazz.getName());
    }

    private static Integer toInteger(Object value, String fieldName) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // Any Number is narrowed by intValue. For example, a long 3000000000 wraps to
            // -1294967296 and a double 2.9 becomes 2.
            return ((Number) value).intValue();
        }
        String s = value.toString().trim();
        // Blank text counts as missing. Other text is trimmed first, so " 12 " reads as 12.
        if (s.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            // Rethrown as IllegalArgumentException naming the field, to match the exceptions the
            // public methods declare.
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number: " + s);
        }
    }
}
