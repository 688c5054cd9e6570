package com.google.gson;

/** An answer that carried no data where data was expected. */
public class EmptyDataException extends RuntimeException {
}
