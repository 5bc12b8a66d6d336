package dao;

/* Thin type name: the first commit imports it (DeleteDiaryCoroutine.java); that code uses the real library class. */
public final class DiaryIdBlock {
}
