package androidx.room.rxjava3;

/** STAND-IN for androidx.room:room-rxjava3's EmptyResultSetException: a Single query found no row. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
