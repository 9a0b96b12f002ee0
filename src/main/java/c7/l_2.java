package c7;

/**
 * Kotlin's Function1 (kotlin.jvm.functions.Function1) under its short name: a function of one
 * argument.
 */
public interface l_2 {
    Object invoke(Object arg);
}
