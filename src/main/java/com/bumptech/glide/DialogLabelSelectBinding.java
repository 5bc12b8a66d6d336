package com.bumptech.glide;

/* Thin type name: the first commit imports it (RandomAppWidgetProvider.java, RandomWidgetProvider4x2.java); that code uses the real library class. */
public final class DialogLabelSelectBinding {
}
