package util.reflect;

/* Thin type name: the first commit imports it (DailyActionLambda.java, OnThisDayFragment.java); that code uses the real library class. */
public final class MenuItemArray {
}
