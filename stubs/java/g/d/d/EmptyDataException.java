package g.d.d;

/** An answer that carried no data where data was expected. */
public class EmptyDataException extends RuntimeException {
}
