package p.b0.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Shim of RxHttp's @DefaultDomain: marks the field that relative request paths are joined to. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface b {
}
