package z0;

/**
 * A fragment transition operation that can be cancelled (the fragment library's
 * SpecialEffectsController.Operation, whose cancel() is not public there): a() cancels it.
 */
public interface x0_2 {
    void a();
}
