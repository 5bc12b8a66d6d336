package dispatchers;

/* Thin type name: the first commit imports it (JobLiveData.kt); that code uses the real library class. */
public final class DispatchersHolder {
}
