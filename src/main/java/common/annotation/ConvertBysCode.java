package common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class whose string constants are kept in encoded form. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ConvertBysCode {
}
