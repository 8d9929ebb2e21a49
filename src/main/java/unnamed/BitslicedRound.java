/*
 * Applies one fixed bitsliced boolean circuit to a shared CipherState: transform runs a
 * straight-line sequence of assignments, each combining two state words with AND, OR, XOR or
 * AND-NOT and storing the result back into a state word. No shifts, branches or loops occur, so
 * each bit position of a word is computed only from the same bit position of other words, and the
 * same operations run whatever the values are. Some words are read before this pass writes them,
 * so results depend on what the caller or an earlier pass left in the state. Many others are
 * overwritten and reused as scratch, which makes the statement order part of the meaning.
 */
package unnamed;

/**
 * Keeps no per-call storage of its own; all working values and results live in the CipherState
 * given to the constructor, so two instances built on the same state read and write the same
 * words.
 */
final class BitslicedRound implements BlockTransform {
    /**
     * The only path through which transform reads and writes; the reference never changes after
     * construction, while the words inside the object are reassigned on every call.
     */
    private final CipherState state;

    /**
     * The state is stored as given. Each call to transform changes it in place, and nothing
     * here resets or snapshots it.
     */
    BitslicedRound(final CipherState state) {
        // No null check happens here; with a null state the first field access in transform throws
        // NullPointerException, and construction itself succeeds.
        this.state = state;
    }

    /**
     * Any input must already sit in the state words, and results are read back from them
     * afterwards. Words such as slice43 and slice45 are XORed with their own earlier values, so a
     * second call works on what the first call produced.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // Runs one fixed pass of the bitsliced boolean circuit over the shared state words;
        // the byte arrays are not read or written here.
        state.slice67 = state.slice67 & ~state.slice34;
        // The chain goes on by XOR with slice139, OR with slice105 and XOR with slice69, each step
        // consuming the previous result, so per lane slice67 ends as (((slice67 AND NOT slice34)
        // XOR slice139) OR slice105) XOR slice69.
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        // The chain result is XOR-folded into slice64, and that new slice64 is folded straight
        // into slice45; slice64 is soon recomputed from other words, so only slice45 carries this
        // value forward.
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 = state.slice64 ^ state.slice45;
        // slice114 starts from its own previous value ORed with slice2, then mixes in slice94,
        // slice34 and slice152; the result is read only to update slice96 before slice114 is
        // overwritten with slice54 AND slice78.
        state.slice114 = state.slice2 | state.slice114;
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice34;
        state.slice114 = state.slice152 ^ state.slice114;
        // slice96 absorbs slice114, is masked by slice10, mixed with slice141, and the outcome is
        // folded into slice43. slice43 is read again near the end as a mask for slice161, slice130
        // and slice76, and slice33 is XORed with it.
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice96 = state.slice10 & state.slice96;
        state.slice96 = state.slice141 ^ state.slice96;
        state.slice43 = state.slice96 ^ state.slice43;
        // Order matters: slice78 is folded with slice116, that value is folded into slice30, and
        // only then is slice78 overwritten with slice30 AND slice0. Swapping the steps would hand
        // slice30 the new slice78 instead of the folded one.
        state.slice78 = state.slice116 ^ state.slice78;
        state.slice30 = state.slice78 ^ state.slice30;
        // slice78, slice30, slice0, slice62 and slice54 now drive a block filling slice116,
        // slice96, slice141, slice114, slice152, slice94, slice64 and slice67; the first
        // assignment to each of these here ignores its previous value.
        state.slice78 = state.slice30 & state.slice0;
        state.slice116 = state.slice62 & ~state.slice78;
        // slice96 and slice141 both start as slice62 AND slice78; slice141 then becomes slice54
        // AND NOT that term, keeping a lane only where slice54 is set and the shared term is
        // clear.
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;
        state.slice152 = state.slice0 & ~state.slice78;
        // slice62 AND NOT slice152 is taken four times, into slice94, slice64, slice67 and finally
        // slice152 itself. Neither operand changes in between, so all four start equal, and
        // slice152 must be written last because writing it earlier would change the operand the
        // others read.
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        // slice64 becomes slice30 XOR that term, while slice67 gets slice78 XOR the term and then
        // ORs in slice54, so slice67 is 1 in every lane where slice54 is 1.
        state.slice64 = state.slice30 ^ state.slice64;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 = state.slice78 ^ state.slice67;
        state.slice67 = state.slice67 | state.slice54;
        state.slice152 = state.slice62 & ~state.slice152;
        // slice69 = ((slice30 OR slice160) XOR slice163) XOR slice38 is read once, as the last
        // operand of slice139, and then replaced by a fresh expression of slice160, slice30,
        // slice59 and slice38.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 = state.slice163 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice38;
        // slice139 collects slice108 AND NOT slice30, masked to lanes where slice38 is set, XORed
        // with slice163, then cleared wherever slice6 is set before slice69 is XORed in; in a lane
        // with slice6 = 1, slice139 therefore equals slice69.
        state.slice139 = state.slice108 & ~state.slice30;
        state.slice139 = state.slice139 & state.slice38;
        state.slice139 = state.slice163 ^ state.slice139;
        state.slice139 = state.slice139 & ~state.slice6;
        state.slice139 = state.slice69 ^ state.slice139;
        state.slice69 = state.slice160 & ~state.slice30;
        state.slice69 = state.slice59 ^ state.slice69;
        state.slice69 = state.slice69 & state.slice38;
        // slice97 starts as slice30 OR slice0 and is read by several terms before being
        // overwritten with slice116 XOR slice54.
        state.slice97 = state.slice30 | state.slice0;
        // slice62 AND NOT slice97, XORed with slice97, equals slice97 OR slice62, since the two
        // terms never share a set lane: slice97 = 0101 and slice62 = 0011 give 0010 XOR 0101 =
        // 0111. slice54 AND NOT that keeps lanes of slice54 where both are clear.
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 = state.slice97 ^ state.slice87;
        state.slice87 = state.slice54 & ~state.slice87;
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 = state.slice30 ^ state.slice111;
        state.slice114 = state.slice111 ^ state.slice114;
        state.slice114 = state.slice38 | state.slice114;
        state.slice111 = state.slice54 & state.slice111;
        // slice162 = slice97 OR slice54 is held untouched until slice160 is formed from slice30
        // XOR slice62, when it is folded with slice160 and then into slice141.
        state.slice162 = state.slice97 | state.slice54;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 AND NOT slice0 seeds several words: slice152 picks it up with slice54
        // and slice153, slice130 with slice62, slice54 and slice38, and slice96 directly. slice18
        // itself is later narrowed to slice62 AND slice18 before taking slice30 XOR slice0.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice54;
        state.slice152 = state.slice153 ^ state.slice152;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice130 = state.slice38 | state.slice130;
        state.slice96 = state.slice18 ^ state.slice96;
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 = state.slice78 ^ state.slice116;
        // slice54 AND NOT the preceding term keeps lanes where slice54 is set and the term is
        // clear; after XOR with slice96 the value is cleared wherever slice38 is set, so in a lane
        // with slice38 = 1 slice116 reduces to slice97 alone.
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 = state.slice96 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice38;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice18 = state.slice62 & state.slice18;
        // slice97 is recomputed as slice30 XOR slice0; slice18 becomes that XOR combined with the
        // narrowed slice18, and slice96 and slice99 take slice62 AND and slice62 AND NOT of it
        // before each is XORed with slice78.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice38;
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 = state.slice78 ^ state.slice96;
        state.slice99 = state.slice62 & ~state.slice97;
        state.slice99 = state.slice78 ^ state.slice99;
        // slice60 AND NOT slice30, XORed back with slice60, equals slice60 AND slice30: slice60 =
        // 1100 and slice30 = 1010 give 0100 XOR 1100 = 1000.
        state.slice78 = state.slice60 & ~state.slice30;
        state.slice78 = state.slice60 ^ state.slice78;
        state.slice78 = state.slice78 & state.slice38;
        // XOR with slice30, clearing where slice6 is set, then XOR with slice30 again selects per
        // lane: where slice6 is 1 the lane becomes slice30, where slice6 is 0 it keeps the value
        // from the preceding statement. The result then enters an AND-NOT against slice14.
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice78 & ~state.slice6;
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 = slice0 AND NOT slice30 feeds slice144, slice99 and slice66. slice62 AND
        // slice147 is taken once into slice144 and twice into slice99, and since neither operand
        // changes in that stretch, each copy starts from the same value.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 = state.slice64 ^ state.slice66;
        state.slice66 = state.slice38 | state.slice66;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice97 ^ state.slice99;
        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice99 = state.slice62 & state.slice147;
        // slice147 XOR (slice62 AND slice147) equals slice147 AND NOT slice62: slice147 = 0110 and
        // slice62 = 0011 give 0010 XOR 0110 = 0100.
        state.slice99 = state.slice147 ^ state.slice99;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        state.slice130 = state.slice99 ^ state.slice130;
        // slice46 masks this term, and through AND-NOT it also masks slice66 and slice114 below.
        // In lanes where slice46 is 0, slice130 reduces to slice66 before it is folded into
        // slice121.
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        // slice121 is updated by XOR fold and at once feeds three words: slice161 ORs it in,
        // slice76 loses every lane where slice121 is set, and slice130 becomes slice121 OR
        // slice157. slice121 is used again later as a mask on many slice51-based terms.
        state.slice121 = state.slice130 ^ state.slice121;
        state.slice161 = state.slice121 | state.slice161;
        state.slice76 = state.slice76 & ~state.slice121;
        state.slice130 = state.slice121 | state.slice157;
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 = state.slice66 & ~state.slice38;
        state.slice66 = state.slice144 ^ state.slice66;
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 = state.slice116 ^ state.slice66;
        // slice9 takes the slice66 result by XOR fold; with slice134, slice115 and slice89 it then
        // drives a block whose results are combined with slice96 and slice63 further down.
        state.slice9 = state.slice66 ^ state.slice9;
        // slice9 AND slice134, cleared where slice115 is set, goes into both slice116 and
        // slice144, which start equal; slice137 folds in the unmasked term before slice66 is
        // reused for slice9 AND NOT slice134.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;
        state.slice137 = state.slice66 ^ state.slice137;
        state.slice66 = state.slice9 & ~state.slice134;
        state.slice153 = state.slice66 & ~state.slice115;
        // slice66 XOR (slice66 AND NOT slice115) equals slice66 AND slice115, so slice153 keeps
        // lanes where slice9 is set, slice134 is clear and slice115 is set.
        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 = state.slice66 & state.slice89;
        state.slice66 = state.slice153 ^ state.slice66;
        // slice153 is reassigned to slice134 XOR slice9 only after slice66 has consumed its
        // previous value, so this order must hold.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 = state.slice9 ^ state.slice64;
        // (slice134 OR slice9) AND NOT slice9 equals slice134 AND NOT slice9; slice74 keeps the OR
        // itself for later XORs into slice116, slice86 and slice144.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 = state.slice99 ^ state.slice143;
        // slice164 is folded, then used two ways: slice124 takes slice9 XOR (slice164 AND
        // slice89), and slice164 itself is narrowed to slice164 AND slice89 before taking the
        // slice116 term.
        state.slice164 = state.slice124 ^ state.slice164;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 = state.slice164 & state.slice89;
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice89;
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice89;
        state.slice116 = state.slice151 ^ state.slice116;
        // slice151 is reused for slice134 AND NOT slice9 after its folded value has gone into
        // slice111, slice64 and slice116; slice158 later folds in its masked form, and it ends
        // this block as slice153 XOR (slice89 OR (slice9 XOR slice115)).
        state.slice151 = state.slice134 & ~state.slice9;
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 = state.slice151 & ~state.slice115;
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 and slice67 resume from values set before slice9 was updated; the slice9 block
        // between does not write either of them.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        // XOR with slice30, clearing where slice38 is set, then XOR with slice126 selects per
        // lane: slice38 = 1 gives slice126 and slice38 = 0 gives slice30. For slice126 = 1100,
        // slice30 = 1010 and slice38 = 0110 the result is 1100. slice6 is then ORed in.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 = state.slice94 & ~state.slice38;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 is overwritten with slice60 AND NOT slice30 only after the selector above has
        // read its previous value; it then seeds slice65 and slice96.
        state.slice126 = state.slice60 & ~state.slice30;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        // slice96 is rebuilt from slice126, slice163, slice6, slice14 and slice139, then XORed
        // with slice33; the statements that follow key on this slice96 together with slice41,
        // slice57 and slice3.
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        state.slice96 = state.slice96 ^ state.slice33;
        // Words from the slice9 block are finished by a mask on slice96: slice164, slice18,
        // slice64 and slice111 are cleared where slice96 is set, while slice158, slice124 and
        // slice86 have slice96 ORed in, each before XOR with its companion term.
        state.slice164 = state.slice164 & ~state.slice96;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice96 AND NOT slice41, slice41 OR slice96, slice96 AND slice41 and slice41 XOR slice96
        // give the combinations of slice96 and slice41 that the next statements mix with slice57
        // and gate with slice3.
        state.slice137 = state.slice96 & ~state.slice41;
        // slice139 needs slice57 AND the AND-NOT term before slice137 is changed by XOR with
        // slice57; reversing these two would feed the XORed value to slice139.
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice158 = state.slice158 | state.slice96;
        // slice137 is reused for slice41 OR slice96 after its earlier value has been folded into
        // slice13.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 = state.slice128 ^ state.slice153;
        // slice137 AND NOT slice96 equals slice41 AND NOT slice96 here, because slice137 still
        // holds slice41 OR slice96.
        state.slice128 = state.slice137 & ~state.slice96;
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        // slice131 is folded into itself first, read once for slice126, then reused for slice96
        // AND slice41, which yields slice99, slice100 and slice138.
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 = state.slice100 ^ state.slice3;
        // slice96 AND NOT slice131 equals slice96 AND NOT slice41, since slice131 is slice96 AND
        // slice41 at this point.
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = state.slice3 & ~state.slice150;
        // slice106 = slice41 XOR slice96 is combined with slice57 by AND to build slice155 and
        // slice150 and folded into slice163, then overwritten with slice57 AND NOT itself; every
        // read of the XOR must stay ahead of that overwrite.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 = state.slice155 & ~state.slice3;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 folds in slice96 and is then folded into both slice163 and slice127, so slice163
        // carries slice79 on top of its slice3-gated term.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 = state.slice18 & ~state.slice96;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 = state.slice64 & ~state.slice96;
        state.slice64 = state.slice151 ^ state.slice64;
        state.slice151 = state.slice57 & ~state.slice96;
        // slice96 XOR (slice57 AND NOT slice96) equals slice96 OR slice57: slice96 = 0101 and
        // slice57 = 0011 give 0010 XOR 0101 = 0111. slice150 absorbs that OR, and slice151 then
        // becomes slice3 OR it.
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 = state.slice111 & ~state.slice96;
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        // slice75 is read here before this pass writes it. slice143 becomes slice59 XOR (slice75
        // AND NOT slice30); slice59 is overwritten with that value masked by slice38 only after
        // being read, and slice71 folds in the unmasked value.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        // slice75 still holds the value from before the call, since it has not been assigned
        // earlier in this pass; it is rebuilt through slice108, slice38, slice114 and slice59.
        state.slice75 = state.slice75 & ~state.slice30;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        // slice160 = slice30 XOR slice62 is folded into slice162 and slice87, which reach slice141
        // and slice114 and, after the slice46 mask, slice11.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // slice114 and slice75 both restart from slice30 OR slice60, XORed with slice92 and
        // slice22 respectively; slice114 reaches slice69, slice75 and slice59, and slice75 is
        // finally gated by slice38, slice6 and slice14.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 = state.slice75 & ~state.slice38;
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~state.slice75;
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        // slice94 and slice78 carry the two slice6-gated selector results into slice29 by XOR
        // fold; slice78 is then reused for slice45 XOR slice29, a term many of the slice53
        // statements below read.
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        state.slice29 = state.slice78 ^ state.slice29;
        state.slice78 = state.slice45 ^ state.slice29;
        // slice121 splits slice95 into two words: slice73 becomes slice95 AND NOT slice121 and
        // slice95 becomes slice121 AND NOT slice95, so slice73 must be taken before slice95 is
        // overwritten. slice145 and slice85 get the same split.
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        // slice113 and slice145 are cleared where slice29 is set and XORed with slice110 and
        // slice85, before those two are overwritten; the slice113 result reaches slice34 and
        // slice149 through slice73 and slice95.
        state.slice113 = state.slice113 & ~state.slice29;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;
        state.slice145 = state.slice145 & ~state.slice29;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // slice95 and several other words are refilled from slice45, slice29 and slice37; slice113
        // and slice73 both start from the same slice95 AND NOT slice37 term.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;
        // (slice29 OR slice45) AND NOT slice29 equals slice45 AND NOT slice29: slice29 = 0101 and
        // slice45 = 0011 give 0111 AND 1010 = 0010.
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 = state.slice143 & ~state.slice29;
        // slice107 takes its own previous value ORed with slice29, XORs in slice120, and is folded
        // into slice85 and slice145 before those reach slice62 and slice52.
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        state.slice145 = state.slice29 & ~state.slice45;
        // slice122 and slice68 fold in slice30, pass through slice38, slice152 and slice46 masks
        // and produce the slice61 update; slice61 then keys the next block with slice15, slice31,
        // slice23, slice7 and slice39.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 = state.slice68 & ~state.slice38;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        state.slice68 = state.slice31 | state.slice61;
        // slice15 and slice61 are not written anywhere in this stretch, so the several copies of
        // slice15 AND slice61 and of slice15 AND NOT slice61 taken into different words all start
        // from equal values.
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;
        state.slice133 = state.slice61 ^ state.slice133;
        // slice107 = slice61 AND NOT slice23 and slice67 = slice61 AND slice23 split slice61 by
        // slice23; slice120 = slice61 AND NOT slice107 equals slice61 AND slice23, because
        // slice107 is the other half.
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        state.slice92 = state.slice15 & ~state.slice107;
        // slice107 XOR (slice15 AND NOT slice107) equals slice107 OR slice15.
        state.slice92 = state.slice107 ^ state.slice92;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 = state.slice87 & state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 = state.slice162 & state.slice31;
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice116 = state.slice107 & state.slice31;
        // slice107 XOR (slice107 AND NOT slice31) equals slice107 AND slice31; slice7 then masks
        // it and slice39 is ORed in, so slice97 is 1 in every lane where slice39 is 1.
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 = state.slice107 ^ state.slice97;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        // slice133 is reused for slice23 XOR slice61 only after its folded value has gone into
        // slice139; it is reassigned to slice23 AND NOT slice61 once slice107, slice67, slice141
        // and slice87 have read this XOR.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice31;
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 = state.slice67 & state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        state.slice136 = state.slice87 ^ state.slice136;
        state.slice87 = state.slice61 & ~state.slice110;
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        // Clearing slice68 where slice39 is set, before XOR with slice116, means that in such a
        // lane slice50 absorbs only slice116.
        state.slice68 = state.slice68 & ~state.slice39;
        state.slice68 = state.slice116 ^ state.slice68;
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        // After the OR with slice39, a lane with slice39 = 1 ends as NOT slice136 XOR slice28,
        // since 1 XOR x is NOT x.
        state.slice122 = state.slice122 | state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & ~state.slice39;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice54 = state.slice139 ^ state.slice54;
        state.slice139 = state.slice15 & state.slice133;
        // slice133 XOR (slice15 AND slice133) equals slice133 AND NOT slice15; slice7 AND NOT that
        // is XORed with slice107 and the result reaches slice32 through slice97.
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;
        // slice108 has been read but not written earlier in this pass, so its value here is the
        // one left before the call; it is rebuilt through slice60, slice38, slice6 and slice71 and
        // reaches slice55 through slice75.
        state.slice108 = state.slice108 & ~state.slice30;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice55 = state.slice75 ^ state.slice55;
        // The new slice55 at once clears lanes of slice48 and gates slice91 as slice55 AND NOT
        // slice91; both slice48 and slice91 are read here for the first time in this pass.
        state.slice48 = state.slice48 & ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;
        state.slice142 = state.slice51 ^ state.slice142;
        // slice51, updated by fold from slice65, is split by slice5 and slice27 into terms that
        // are cleared by, or ORed with, slice121 on the way into slice59, slice65, slice107,
        // slice133, slice157, slice162, slice136, slice139 and slice108.
        state.slice65 = state.slice5 | state.slice51;
        // slice59 and slice65 both start from slice27 OR slice65, taken before slice65 is
        // overwritten, so they hold the same value until slice59 ORs in slice121.
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;
        state.slice65 = state.slice27 | state.slice65;
        state.slice75 = state.slice51 & ~state.slice5;
        // slice108 and, later, slice139 start as slice75 AND NOT slice27 with the same slice75,
        // which is reassigned only afterwards to slice5 AND NOT slice51.
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 = state.slice97 ^ state.slice121;
        // slice51 AND NOT slice75 equals slice51 AND slice5 here, since slice75 is slice51 AND NOT
        // slice5.
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 = state.slice133 & ~state.slice121;
        // slice157 is read before it is rewritten as slice27 OR slice75, so slice133 picks up the
        // value slice157 held before the call, the same one slice130 used above.
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 = state.slice65 & ~state.slice121;
        state.slice65 = state.slice51 ^ state.slice65;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;
        state.slice157 = state.slice51 & ~state.slice27;
        // slice162 is reused for slice51 AND slice5, the same value as the slice51 AND NOT slice75
        // term above.
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice75 ^ state.slice85;
        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;
        // slice75 now holds slice5 AND NOT slice51; slice27 OR slice75 is formed twice into
        // slice162, once XORed with slice67 and once with slice5, because the first result is
        // consumed before the second replaces it.
        state.slice75 = state.slice5 & ~state.slice51;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice67 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 = state.slice162 ^ state.slice71;
        // slice162 = slice75 OR slice51 equals slice5 OR slice51; the three copies of slice162 AND
        // NOT slice27 that follow are each consumed before the next one overwrites slice136.
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = state.slice136 ^ state.slice59;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = state.slice121 | state.slice136;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice121 | state.slice139;
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108 ^ state.slice121;
        // slice1, slice25 and slice80 are read here before this pass writes them, so the chain
        // starts from the state left before the call: slice1 becomes slice17 AND NOT its old
        // value, and slice25 is built from it through slice33.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;
        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 = state.slice25 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;
        // slice12 takes the slice80 chain by fold and then keys a block with slice4, slice112,
        // slice146, slice20, slice101, slice36 and slice28.
        state.slice12 = state.slice80 ^ state.slice12;
        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 = state.slice80 & ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        state.slice33 = state.slice12 & ~state.slice112;
        // slice112 XOR (slice12 AND NOT slice112) equals slice112 OR slice12; ORing slice36 after
        // that makes slice33 set in any lane where any of the three is set.
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        state.slice70 = state.slice12 & ~state.slice146;
        state.slice70 = state.slice112 ^ state.slice70;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;
        state.slice70 = state.slice70 | state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 = state.slice28 | state.slice70;
        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        // slice104 is read from the earlier state, masked by slice12 and ORed with slice36 before
        // the slice1 term is XORed in.
        state.slice104 = state.slice12 & state.slice104;
        state.slice104 = state.slice36 | state.slice104;
        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 = state.slice101 ^ state.slice129;
        // slice80 folds in the slice129 term; slice129 is reassigned right after and finished
        // through slice103, slice28 and slice17.
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 = state.slice129 & ~state.slice36;
        state.slice129 = state.slice103 ^ state.slice129;
        // Clearing slice129 where slice28 is set means such a lane ends equal to slice17.
        state.slice129 = state.slice129 & ~state.slice28;
        state.slice129 = state.slice17 ^ state.slice129;
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;
        state.slice77 = state.slice28 | state.slice77;
        state.slice77 = state.slice33 ^ state.slice77;
        // slice58 selects against two words: slice33 keeps slice58 AND NOT slice77 and slice80
        // later keeps slice58 AND NOT slice88, while slice77 and slice58 are rewritten afterwards
        // with the opposite polarity, so slice58 keeps its value until then.
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 = state.slice70 ^ state.slice33;
        // slice63 is updated by fold and becomes the key of the next block, split with slice31 and
        // slice39 and gated by slice55 and slice47.
        state.slice63 = state.slice33 ^ state.slice63;
        state.slice33 = state.slice31 & ~state.slice63;
        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 = state.slice17 & ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 = state.slice103 & ~state.slice55;
        state.slice103 = state.slice33 ^ state.slice103;
        // slice101 = slice31 AND NOT slice33 is read for slice104 and then overwritten with
        // slice39 AND NOT that same value, so the slice104 read must come first.
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~state.slice101;
        state.slice101 = state.slice55 | state.slice101;
        state.slice1 = state.slice39 & ~state.slice33;
        // slice98 = slice63 XOR slice31 is read several times before being overwritten with
        // slice39 AND NOT it; that value is folded into slice48 and then replaced by a slice63 AND
        // slice31 term.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 = state.slice67 & ~state.slice55;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~state.slice98;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 = state.slice98 ^ state.slice48;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 = state.slice55 | state.slice98;
        state.slice33 = state.slice39 & ~state.slice63;
        state.slice98 = state.slice33 ^ state.slice98;
        // slice124 and slice164 from the slice9 block are masked by slice63 and folded into
        // slice12 and slice30, so those two change after they have already served as keys above.
        state.slice124 = state.slice63 & ~state.slice124;
        state.slice124 = state.slice64 ^ state.slice124;
        state.slice12 = state.slice124 ^ state.slice12;
        state.slice164 = state.slice164 & ~state.slice63;
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        // slice164 = slice63 OR slice31 is reread by slice64, slice125 and slice91 terms below and
        // keeps this value until those reads are done.
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 = state.slice55 | state.slice118;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 = state.slice63 & ~state.slice111;
        state.slice111 = state.slice86 ^ state.slice111;
        // slice26 takes the slice111 term by fold; slice26 and slice34 then give their AND, XOR,
        // OR and AND-NOT combinations, which the slice105 block consumes.
        state.slice26 = state.slice111 ^ state.slice26;
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        // slice26 OR (slice34 AND NOT slice26) equals slice26 OR slice34, so slice114 and slice92
        // start out equal.
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        state.slice68 = state.slice39 & ~state.slice63;
        // slice63 XOR (slice39 AND NOT slice63) equals slice63 OR slice39.
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~state.slice55;
        state.slice158 = state.slice63 & state.slice158;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        // slice91 is reused for slice63 AND NOT slice31 and feeds slice142, slice125, slice112 and
        // slice1 before being widened to slice31 OR slice91, which equals slice31 OR slice63.
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        // ORing slice89 into slice125, and later into slice116, sets each in every lane where
        // slice89 is set, before XOR with slice112 and slice67 respectively.
        state.slice125 = state.slice89 | state.slice125;
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        // slice8 folds in the slice125 result before slice125 is reused for slice91 terms;
        // slice124 then takes that reused slice125.
        state.slice8 = state.slice125 ^ state.slice8;
        state.slice125 = state.slice39 & state.slice91;
        // slice91 XOR (slice39 AND slice91) equals slice91 AND NOT slice39.
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 = state.slice124 & ~state.slice89;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 = state.slice116 & ~state.slice55;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 = state.slice89 | state.slice116;
        state.slice116 = state.slice67 ^ state.slice116;
        // slice60 takes the slice116 result by fold; with slice30 it then fills slice116, slice67,
        // slice68, slice1 and slice48, which the slice22 block reuses.
        state.slice60 = state.slice116 ^ state.slice60;
        state.slice116 = state.slice30 | state.slice60;
        // slice60 XOR (slice30 OR slice60) equals slice30 AND NOT slice60, the mirror of the
        // slice60 AND NOT slice30 that slice67, slice68 and slice48 each take next.
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice89;
        state.slice118 = state.slice64 ^ state.slice118;
        // slice10 takes the slice118 result by fold; slice10 was read at the start of this pass as
        // a mask on slice96 and masks terms of the slice105 block below.
        state.slice10 = state.slice118 ^ state.slice10;
        // slice77 AND NOT slice58, XORed with slice70, finishes the slice12 block and is folded
        // into slice53, which then keys a block with slice29, slice45, slice110, slice37 and
        // slice61.
        state.slice77 = state.slice77 & ~state.slice58;
        state.slice77 = state.slice70 ^ state.slice77;
        state.slice53 = state.slice77 ^ state.slice53;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 = state.slice77 & ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 = state.slice70 & ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice64 = state.slice53 & state.slice78;
        // slice78 XOR (slice53 AND slice78) equals slice78 AND NOT slice53.
        state.slice64 = state.slice78 ^ state.slice64;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 = state.slice91 & state.slice37;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 = state.slice61 & state.slice113;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 = state.slice118 ^ state.slice113;
        state.slice113 = state.slice113 | state.slice7;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 = state.slice118 ^ state.slice37;
        state.slice104 = state.slice53 & ~state.slice29;
        // slice29 XOR (slice53 AND NOT slice29) equals slice29 OR slice53.
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 = state.slice78 ^ state.slice164;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 = state.slice61 & state.slice104;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        // slice2 folds in the slice53 block result; the three copies of slice2 AND NOT slice149 in
        // slice113, slice104 and slice125 start equal.
        state.slice2 = state.slice113 ^ state.slice2;
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & ~state.slice149;
        // slice2 XOR (slice2 AND NOT slice149) equals slice2 AND slice149: slice2 = 1100 and
        // slice149 = 1010 give 0100 XOR 1100 = 1000.
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 = state.slice101 & ~state.slice10;
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 = state.slice61 & state.slice73;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 = state.slice61 & state.slice91;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 = state.slice7 | state.slice91;
        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice145 = state.slice145 ^ state.slice53;
        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 = state.slice95 ^ state.slice87;
        state.slice91 = state.slice87 ^ state.slice91;
        // slice4 takes the slice87 and slice91 combination by fold; slice4, slice26 and slice50
        // then give the terms that slice128, slice131, slice147, slice79 and others are rebuilt
        // from.
        state.slice4 = state.slice91 ^ state.slice4;
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 = state.slice87 ^ state.slice111;
        state.slice143 = state.slice4 & ~state.slice26;
        // slice4 AND NOT (slice4 AND NOT slice26) equals slice4 AND slice26, so slice25 matches
        // slice87 at this point.
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 = state.slice26 ^ state.slice143;
        state.slice18 = state.slice50 & ~state.slice4;
        // slice4 XOR (slice50 AND NOT slice4) equals slice4 OR slice50.
        state.slice18 = state.slice4 ^ state.slice18;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        // slice25 is reused for slice26 OR slice4 and then for slice26 AND NOT slice4; slice137 =
        // that last value OR slice4 equals slice26 OR slice4.
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 = state.slice69 & ~state.slice7;
        state.slice69 = state.slice73 ^ state.slice69;
        // slice16 folds in the slice69 result; slice16 and slice32 then give slice69, slice73,
        // slice154 and slice103, and slice0 later gates slice73 and slice154.
        state.slice16 = state.slice69 ^ state.slice16;
        state.slice69 = state.slice16 & ~state.slice32;
        // slice32 XOR (slice16 AND NOT slice32) equals slice32 OR slice16.
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 = state.slice61 & state.slice77;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        state.slice77 = state.slice77 & ~state.slice7;
        state.slice77 = state.slice94 ^ state.slice77;
        // slice22 folds in the slice77 result; slice22, slice60 and slice30 then refill slice48,
        // slice94, slice145, slice110, slice132, slice68, slice81, slice102, slice56, slice119 and
        // slice77.
        state.slice22 = state.slice77 ^ state.slice22;
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 = state.slice77 ^ state.slice48;
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 = state.slice30 | state.slice94;
        // slice118 = slice22 AND slice60, so slice78 = slice60 AND NOT slice118 equals slice60 AND
        // NOT slice22.
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 = state.slice77 ^ state.slice102;
        // slice77 is reused for slice22 AND NOT slice60; its AND NOT slice30 is taken into
        // slice56, slice119 and finally slice77 itself, so slice77 must be written last.
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice82 ^ state.slice77;
        // slice88 is read from the earlier state, folded with slice146, set in every lane where
        // slice28 is set and XORed with slice80; slice58 AND NOT it then leads into slice49.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 = state.slice28 | state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 = state.slice129 ^ state.slice80;
        // slice49 folds in the slice80 result and keys a block that ORs slice49 into, or clears it
        // from, slice96-block terms gated by slice134; slice14, slice0, slice36 and slice105 are
        // updated from it.
        state.slice49 = state.slice80 ^ state.slice49;
        state.slice138 = state.slice49 | state.slice138;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 = state.slice134 | state.slice138;
        state.slice72 = state.slice49 | state.slice72;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 = state.slice49 | state.slice150;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 = state.slice150 & ~state.slice134;
        state.slice144 = state.slice144 & ~state.slice49;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 = state.slice49 | state.slice74;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 = state.slice134 | state.slice74;
        state.slice74 = state.slice144 ^ state.slice74;
        // slice14 is written only here, after its uses as a mask on slice78, slice96, slice75 and
        // slice65, so those read the value from before the call.
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;
        state.slice155 = state.slice49 | state.slice155;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0 changes here after serving as a key at the start of the pass; slice54 AND NOT the
        // new slice0 is taken into slice155, slice163, slice66, slice127 and slice99, all starting
        // equal.
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;
        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 = state.slice0 & state.slice73;
        state.slice154 = state.slice154 & ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 = state.slice127 & state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;
        state.slice13 = state.slice13 & ~state.slice49;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 = state.slice134 | state.slice13;
        state.slice13 = state.slice72 ^ state.slice13;
        // slice36 folds in the slice13 result; its earlier reads as a mask on slice80, slice33,
        // slice17, slice70 and slice104 used the value from before the call.
        state.slice36 = state.slice13 ^ state.slice36;
        state.slice151 = state.slice151 & ~state.slice49;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        // slice105 folds in the slice150 result and keys a block with slice34, slice160, slice2,
        // slice10, slice114, slice92, slice86 and slice26, whose outcomes slice135 later masks.
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 = state.slice150 & ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 = state.slice112 & ~state.slice10;
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice105 & state.slice34;
        // slice34 XOR (slice105 AND slice34) equals slice34 AND NOT slice105.
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 = state.slice151 | state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice2;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice10;
        state.slice162 = state.slice13 ^ state.slice162;
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice2;
        state.slice151 = state.slice92 ^ state.slice151;
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58 is rewritten as slice88 AND NOT slice58, the opposite polarity of the earlier
        // slice80 selection, then XORed with slice129 and folded into slice35.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;
        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice43;
        state.slice65 = state.slice65 & ~state.slice35;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        // slice97 = slice19 AND NOT slice35, so slice19 AND NOT slice97 equals slice19 AND
        // slice35, which slice108 then holds.
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;
        state.slice133 = state.slice3 | state.slice108;
        // slice58 and slice108 both take slice27 OR slice108 before slice108 is masked by slice57.
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = state.slice27 | state.slice108;
        state.slice108 = state.slice57 & state.slice108;
        state.slice129 = state.slice97 & ~state.slice27;
        // slice97 XOR (slice97 AND NOT slice27) equals slice97 AND slice27: slice97 = 1100 and
        // slice27 = 1010 give 0100 XOR 1100 = 1000.
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        state.slice157 = state.slice157 & ~state.slice35;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        // slice6 folds in the slice161 result after serving as a mask throughout the first part of
        // the pass; it is then combined with slice122 and slice60.
        state.slice6 = state.slice161 ^ state.slice6;
        state.slice161 = state.slice6 | state.slice122;
        // slice122 XOR (slice6 OR slice122) equals slice6 AND NOT slice122, and slice157 and
        // slice161 each take that AND slice60.
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 = state.slice161 & state.slice60;
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        // slice88 is reused for slice6 OR slice122, read once, masked by NOT slice60, into
        // slice153, and then widened by OR with slice60.
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;
        state.slice88 = state.slice60 | state.slice88;
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = state.slice57 & state.slice114;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        // slice160 is cleared in every lane where slice11 is set; slice11 was updated earlier from
        // the slice114 result.
        state.slice160 = state.slice160 & ~state.slice11;
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 = state.slice65 ^ state.slice130;
        // slice135 folds in the slice130 result, then clears lanes of slice151, slice101 and
        // slice125 or is ORed into slice112 and slice33, before these reach slice39, slice45,
        // slice134 and slice33.
        state.slice135 = state.slice130 ^ state.slice135;
        state.slice151 = state.slice151 & ~state.slice135;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 = state.slice101 & ~state.slice135;
        state.slice101 = state.slice164 ^ state.slice101;
        // slice45 is folded a second time in this pass, so its final value carries both the
        // opening slice64 chain and this slice101 term.
        state.slice45 = state.slice101 ^ state.slice45;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 = state.slice135 | state.slice112;
        state.slice112 = state.slice162 ^ state.slice112;
        // slice134 changes only here; its reads as the partner of slice9 and as a mask in the
        // slice49 block used the value from before the call.
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 = state.slice135 | state.slice33;
        state.slice33 = state.slice150 ^ state.slice33;
        // slice33 is finished by XOR with slice43, the word set near the start of the pass.
        state.slice33 = state.slice33 ^ state.slice43;
        state.slice125 = state.slice125 & ~state.slice135;
        state.slice76 = state.slice35 | state.slice76;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 = state.slice76 & state.slice43;
        // slice107 = slice35 XOR slice19 is folded into slice159, which is read once as slice159
        // XOR slice57 before being replaced by slice57 OR slice159.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 = state.slice57 | state.slice159;
        // slice112 = slice35 AND NOT slice19 seeds slice162, slice93, slice164, slice151 and
        // slice58; slice164 and slice151 both start as slice112 AND NOT slice27.
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 = state.slice108 & ~state.slice3;
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        // slice58 is read in both polarities with slice57, AND NOT into slice13 first and AND
        // afterwards, so slice13 must be formed before slice58 is overwritten.
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        // slice13 and slice151 are refilled from slice35, slice27 and slice97; the closing
        // slice130 is slice151 OR slice57, so it is 1 in every lane where slice57 is 1.
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice3;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
    }
}
