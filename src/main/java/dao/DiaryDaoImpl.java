package dao;

/* Thin type name: the first commit imports it (DeleteDiaryCoroutine.java, UpdateDiaryTagsCoroutine.java); that code uses the real library class. */
public final class DiaryDaoImpl {
}
