package range;

/* Thin type name: the first commit imports it (LabelDiaryViewModel.java); that code uses the real library class. */
public final class DateRange {
}
