// Stand-in for a DI library's saved-state holder: the extras, settable only when made with creation extras.
package unnamed;

public final class ExtrasHolder {
    public ExtrasBundle extras;
    public final boolean canSetExtras;

    public ExtrasHolder(boolean canSetExtras) {
        this.canSetExtras = canSetExtras;
    }
}
