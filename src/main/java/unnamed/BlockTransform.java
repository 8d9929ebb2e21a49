package unnamed;

/**
 * One step of the bitsliced transforms, applied to the state each implementation holds.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
