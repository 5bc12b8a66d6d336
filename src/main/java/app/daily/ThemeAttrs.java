/*
 * Five fixed arrays of int attribute identifiers, kept as public static constants for other code
 * to read. The class is abstract and declares nothing else.
 */
package app.daily;

public abstract class ThemeAttrs {
    /**
     * final fixes only the reference; elements can still be written, and any write is seen by
     * every reader.
     */
    public static final int[] attrsMain = {16842927, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969244, 2130969354};
    public static final int[] attrsSecondary = {2130968934, 2130968935, 2130969090, 2130969511, 2130969513, 2130969542, 2130969543, 2130969637, 2130969983, 2130969984, 2130969985};
    public static final int[] attrsTertiary = {2130968928, 2130969611, 2130969617};
    public static final int[] attrsQuaternary = {2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632};
    public static final int[] attrsQuinary = {2130968664, 2130969515, 2130969516, 2130969564, 2130969942, 2130969943};
}
