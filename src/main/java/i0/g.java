package i0;

/** Room's RoomOpenHelper.ValidationResult: the expected/found message and whether it is valid. */
public final class g {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public g(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
