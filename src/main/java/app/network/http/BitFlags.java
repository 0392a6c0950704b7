/*
 * Holds flags in a mutable long: add ORs an int mask into it and returns the same object for
 * chaining, and has tests a mask.
 */
package app.network.http;

public class BitFlags {

    public static final BitFlags ZERO = zero();

    public long bits;

    public BitFlags(long j) {
        this.bits = j;
    }

    public static BitFlags create() {
        return new BitFlags(0L);
    }

    public static BitFlags zero() {
        return create();
    }

    public BitFlags add(int i) {
        this.bits |= (long) i;
        return this;
    }

    public boolean has(int i) {
        long j = i;
        // Every bit of the mask must be set, so a mask of 0 is always true; a negative int
        // sign-extends, so -1 needs all 64 bits.
        return (this.bits & j) == j;
    }
}
