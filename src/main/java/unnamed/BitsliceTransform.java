/*
 * Evaluates a fixed boolean circuit over the slice fields of a shared CipherState and writes the
 * results back into those same fields. Every step is a bitwise AND, AND-NOT, OR, XOR or NOT, so
 * each bit position of a slice is an independent lane, and one pass computes the circuit for all
 * lanes at once. Data enters and leaves only through the CipherState kept since construction, and
 * transform has no loops or branches. Many fields double as scratch registers between uses, so the
 * statement order is the circuit itself: reordering, merging or dropping a line changes what later
 * lines read.
 */
package unnamed;

/**
 * Bitsliced boolean circuit step that updates the slices held in the shared
 * CipherState in place. The byte array arguments are not read.
 */
final class BitsliceTransform implements BlockTransform
{
    /**
     * The one CipherState that transform reads and writes. Only the reference is kept, so the
     * updates are visible to any other code holding the same object. Nothing else may mutate that
     * object while transform runs, because each statement reads fields that earlier statements
     * wrote.
     */
    private final CipherState state;

    /**
     * Keeps the given reference as it is, with no check. A null state is accepted here and only
     * fails with a NullPointerException at the first field access in transform.
     */
    BitsliceTransform(final CipherState state)
    {
        this.state = state;
    }

    /**
     * Runs the whole circuit in one straight pass. Many destination fields are XORed with their
     * own incoming value, for example slice144, slice41, slice34 or slice23, so the result depends
     * on what the state held before the call. Two calls in a row therefore act on different
     * inputs. Neither array is dereferenced, so null arguments do not fail here.
     */
    @Override
    public final void transform(final byte[] input, final byte[] output)
    {
        // slice1 is built in place through four steps: slice26 AND slice66, then XOR slice139,
        // then OR slice42, then AND NOT slice124. Lane example: slice26=1, slice66=1, slice139=1,
        // slice42=0 and slice124=0 give 1, 0, 0, 0. With slice42=1 the OR forces 1, and only
        // slice124=1 clears it.
        this.state.slice1 = this.state.slice26 & this.state.slice66;
        this.state.slice1 = this.state.slice139 ^ this.state.slice1;
        this.state.slice1 = this.state.slice1 | this.state.slice42;
        this.state.slice1 = this.state.slice1 & ~this.state.slice124;
        // slice177 = (slice26 AND NOT slice4) XOR slice50 is folded into slice144, whose incoming
        // value the XOR keeps. That sum then joins the partial slice1 held above.
        this.state.slice177 = this.state.slice26 & ~this.state.slice4;
        this.state.slice177 = this.state.slice50 ^ this.state.slice177;
        this.state.slice144 = this.state.slice177 ^ this.state.slice144;
        this.state.slice1 = this.state.slice144 ^ this.state.slice1;
        // The old slice181 is read inside the expression that replaces it, giving slice26 AND NOT
        // old slice181. Lane slice26=1 with old slice181=0 yields 1, and old slice181=1 yields 0
        // whatever slice26 is.
        this.state.slice181 = this.state.slice26 & ~this.state.slice181;
        this.state.slice181 = this.state.slice184 ^ this.state.slice181;
        this.state.slice138 = this.state.slice181 ^ this.state.slice138;
        // slice174 absorbs the slice138 produced just above, so slice138 must be updated before
        // this accumulate. The same update-then-fold order governs every XOR accumulate in the
        // method.
        this.state.slice174 = this.state.slice138 ^ this.state.slice174;
        // slice138 has been consumed, so it is recycled for slice26 AND NOT slice4, the term
        // slice177 also started from. This time it is XORed with slice66 and carried into slice100
        // and then slice148.
        this.state.slice138 = this.state.slice26 & ~this.state.slice4;
        this.state.slice138 = this.state.slice66 ^ this.state.slice138;
        this.state.slice100 = this.state.slice138 ^ this.state.slice100;
        this.state.slice148 = this.state.slice100 ^ this.state.slice148;
        // slice100 is recycled the same way for slice26 AND NOT slice50. The result reaches
        // slice44 and, through it, slice64; both keep their incoming values by XOR.
        this.state.slice100 = this.state.slice26 & ~this.state.slice50;
        this.state.slice44 = this.state.slice100 ^ this.state.slice44;
        this.state.slice64 = this.state.slice44 ^ this.state.slice64;
        // slice139 is narrowed to slice26 AND slice139 only after its incoming value went into
        // slice1 above. Moving the slice1 steps below this statement would change slice1.
        this.state.slice139 = this.state.slice26 & this.state.slice139;
        this.state.slice139 = this.state.slice180 ^ this.state.slice139;
        this.state.slice168 = this.state.slice139 ^ this.state.slice168;
        // After the next statement, slice139 holds (slice42 AND t) XOR slice71, where t is the
        // value just folded into slice168. Nothing writes slice139 again until it is combined with
        // the updated slice34, so this value is held across the long middle stretch.
        this.state.slice139 = this.state.slice42 & this.state.slice139;
        this.state.slice139 = this.state.slice71 ^ this.state.slice139;
        // slice186 becomes slice42 AND NOT (old slice186 XOR slice26), then XOR slice127, OR
        // slice124, and XOR the new slice168. Lane: old slice186=1 and slice26=1 cancel to 0, so
        // slice42=1 makes the AND-NOT 1. slice124=1 would force the OR to 1 regardless.
        this.state.slice186 = this.state.slice186 ^ this.state.slice26;
        this.state.slice186 = this.state.slice42 & ~this.state.slice186;
        this.state.slice186 = this.state.slice127 ^ this.state.slice186;
        this.state.slice186 = this.state.slice124 | this.state.slice186;
        this.state.slice186 = this.state.slice168 ^ this.state.slice186;
        // A chain of in-place XORs. After these four statements slice5 holds old slice5 XOR old
        // slice82 XOR old slice101 XOR old slice128 XOR slice122. The partial sums left in the
        // other three fields are overwritten below before anything reads them.
        this.state.slice128 = this.state.slice122 ^ this.state.slice128;
        this.state.slice101 = this.state.slice128 ^ this.state.slice101;
        this.state.slice82 = this.state.slice101 ^ this.state.slice82;
        this.state.slice5 = this.state.slice82 ^ this.state.slice5;
        // slice82, slice101 and slice128 are now scratch. The next group takes slice5, slice21 and
        // slice37 and stores their OR, AND and AND-NOT combinations in those freed fields, and
        // each value is read before its holder is reused.
        this.state.slice82 = this.state.slice21 | this.state.slice5;
        this.state.slice101 = this.state.slice37 | this.state.slice82;
        // (slice21 OR slice5) AND NOT slice21 equals slice5 AND NOT slice21. It must be taken
        // before the following statement narrows slice82. Lanes: slice5=1 with slice21=0 gives 1,
        // and slice21=1 always gives 0.
        this.state.slice128 = this.state.slice82 & ~this.state.slice21;
        this.state.slice82 = this.state.slice82 & ~this.state.slice37;
        this.state.slice82 = this.state.slice5 ^ this.state.slice82;
        // slice122 = slice5 AND slice21 is the common input of the group below, where slice168,
        // slice128, slice127, slice71 and slice180 each combine it with slice37 or slice29.
        this.state.slice122 = this.state.slice5 & this.state.slice21;
        this.state.slice168 = this.state.slice37 | this.state.slice122;
        this.state.slice168 = this.state.slice128 ^ this.state.slice168;
        this.state.slice165 = this.state.slice168 ^ this.state.slice165;
        // (slice37 OR x) XOR x, with x = slice122, reduces to slice37 AND NOT x. Lane slice37=1,
        // x=0 gives 1, and any lane with x=1 gives 1 XOR 1 = 0.
        this.state.slice128 = this.state.slice37 | this.state.slice122;
        this.state.slice128 = this.state.slice122 ^ this.state.slice128;
        this.state.slice127 = this.state.slice122 & ~this.state.slice37;
        // slice71 = (slice37 OR slice122) AND slice29. The OR is recomputed rather than shared
        // because the earlier copies already went into slice168 and slice128. Lane: slice29=1,
        // slice37=0 and slice122=1 give 1.
        this.state.slice71 = this.state.slice37 | this.state.slice122;
        this.state.slice71 = this.state.slice29 & this.state.slice71;
        // (x AND NOT slice37) XOR x reduces to x AND slice37. With x=1 and slice37=0 it is 1 XOR 1
        // = 0; with x=1 and slice37=1 it is 0 XOR 1 = 1. The AND-NOT that follows then removes
        // this result from slice29.
        this.state.slice180 = this.state.slice122 & ~this.state.slice37;
        this.state.slice180 = this.state.slice122 ^ this.state.slice180;
        this.state.slice180 = this.state.slice29 & ~this.state.slice180;
        // Every reader of slice5 AND slice21 has run, so slice122 is reassigned to slice154 AND
        // NOT slice5. The statements below see this value until slice122 is replaced again.
        this.state.slice122 = this.state.slice154 & ~this.state.slice5;
        this.state.slice49 = this.state.slice122 ^ this.state.slice49;
        this.state.slice49 = this.state.slice121 | this.state.slice49;
        // (slice33 AND NOT x) XOR x equals slice33 OR x. With x = slice122, this stores (slice33
        // OR x) AND NOT slice121 in slice44, overwriting the value slice44 accumulated above,
        // which was already folded into slice64.
        this.state.slice44 = this.state.slice33 & ~this.state.slice122;
        this.state.slice44 = this.state.slice122 ^ this.state.slice44;
        this.state.slice44 = this.state.slice44 & ~this.state.slice121;
        // slice100 = (slice33 AND NOT slice122) XOR slice5 is consumed at once into slice49.
        // slice49 at that point already holds (slice122 XOR its incoming value) OR slice121.
        this.state.slice100 = this.state.slice33 & ~this.state.slice122;
        this.state.slice100 = this.state.slice5 ^ this.state.slice100;
        this.state.slice49 = this.state.slice100 ^ this.state.slice49;
        // slice33 AND NOT slice122 is recomputed because the previous copy was consumed into
        // slice49. This copy stays untouched until it is XORed with slice91 further down, and it
        // captures slice122 as it is now, not the value slice122 is given later.
        this.state.slice100 = this.state.slice33 & ~this.state.slice122;
        // slice138 = slice5 OR slice122 is used four ways before it is narrowed. It is masked by
        // NOT slice121 into slice66, XOR-accumulated into slice28, and XORed with slice33 into
        // slice181. Finally it is ANDed with slice33 and XORed with slice122 in place.
        this.state.slice138 = this.state.slice5 | this.state.slice122;
        this.state.slice66 = this.state.slice138 & ~this.state.slice121;
        this.state.slice28 = this.state.slice138 ^ this.state.slice28;
        this.state.slice181 = this.state.slice138 ^ this.state.slice33;
        this.state.slice138 = this.state.slice33 & this.state.slice138;
        this.state.slice138 = this.state.slice122 ^ this.state.slice138;
        this.state.slice184 = this.state.slice138 & ~this.state.slice121;
        // slice144 = slice33 AND NOT slice5 feeds slice177 here and slice49 further down. It is
        // kept until it is replaced by slice5 AND NOT slice95.
        this.state.slice144 = this.state.slice33 & ~this.state.slice5;
        this.state.slice177 = this.state.slice121 | this.state.slice144;
        this.state.slice177 = this.state.slice181 ^ this.state.slice177;
        // The OR with slice51 finishes this stage of slice177. No statement writes slice177 again
        // until slice91 is XORed into it, so the value survives the reuse of the fields around it.
        this.state.slice177 = this.state.slice51 | this.state.slice177;
        // slice181, consumed by slice177 above, now holds slice5 XOR slice21. Below, it is
        // combined with slice37 and slice29 into slice52, slice166, slice101 and slice128.
        this.state.slice181 = this.state.slice5 ^ this.state.slice21;
        this.state.slice52 = this.state.slice181 & ~this.state.slice37;
        this.state.slice52 = this.state.slice5 ^ this.state.slice52;
        // slice166 = slice84 AND NOT ((slice29 AND NOT slice181) XOR slice82), where slice82 is
        // the value from the slice5/slice37 group. It is held unchanged until slice180 is XORed
        // into it.
        this.state.slice166 = this.state.slice29 & ~this.state.slice181;
        this.state.slice166 = this.state.slice82 ^ this.state.slice166;
        this.state.slice166 = this.state.slice84 & ~this.state.slice166;
        this.state.slice101 = this.state.slice181 ^ this.state.slice101;
        this.state.slice101 = this.state.slice29 & ~this.state.slice101;
        this.state.slice101 = this.state.slice52 ^ this.state.slice101;
        // slice181 AND NOT slice37 is rebuilt because slice52 was overwritten by its XOR with
        // slice5. This copy is XORed with slice21 instead, and then feeds both slice82 and, a
        // second time, slice52.
        this.state.slice52 = this.state.slice181 & ~this.state.slice37;
        this.state.slice52 = this.state.slice21 ^ this.state.slice52;
        this.state.slice82 = this.state.slice29 & ~this.state.slice52;
        this.state.slice82 = this.state.slice5 ^ this.state.slice82;
        // slice82 becomes slice84 AND ((slice29 AND NOT slice52) XOR slice5), XOR slice165, where
        // slice165 was already updated above. Later, both the OR form and the AND form of slice121
        // with slice166 read this slice82.
        this.state.slice82 = this.state.slice84 & this.state.slice82;
        this.state.slice82 = this.state.slice165 ^ this.state.slice82;
        this.state.slice52 = this.state.slice29 & ~this.state.slice52;
        this.state.slice52 = this.state.slice128 ^ this.state.slice52;
        this.state.slice52 = this.state.slice84 & ~this.state.slice52;
        this.state.slice128 = this.state.slice29 & ~this.state.slice181;
        this.state.slice128 = this.state.slice168 ^ this.state.slice128;
        this.state.slice128 = this.state.slice84 & this.state.slice128;
        this.state.slice128 = this.state.slice101 ^ this.state.slice128;
        // The OR with slice121 goes into slice101 before slice128 is narrowed to its AND with
        // slice121, so both forms of the same value exist. Swapping the two statements would OR
        // with the narrowed value.
        this.state.slice101 = this.state.slice121 | this.state.slice128;
        this.state.slice128 = this.state.slice128 & this.state.slice121;
        this.state.slice127 = this.state.slice181 ^ this.state.slice127;
        this.state.slice180 = this.state.slice127 ^ this.state.slice180;
        this.state.slice166 = this.state.slice180 ^ this.state.slice166;
        // slice166 now holds its combined value and feeds two results through slice121. The OR
        // form, XORed with slice82, is folded into slice108. The AND form below, also XORed with
        // slice82, is folded into slice164. slice166 is only overwritten by the AND form, after
        // the OR form has read it.
        this.state.slice180 = this.state.slice121 | this.state.slice166;
        this.state.slice180 = this.state.slice82 ^ this.state.slice180;
        this.state.slice108 = this.state.slice180 ^ this.state.slice108;
        // slice93 XOR the just-updated slice108 is parked in slice180. Nothing writes slice180
        // again until it is used on the slice132 side much further down, so slice108 must be
        // accumulated before this statement.
        this.state.slice180 = this.state.slice93 ^ this.state.slice108;
        this.state.slice166 = this.state.slice121 & this.state.slice166;
        this.state.slice166 = this.state.slice82 ^ this.state.slice166;
        this.state.slice164 = this.state.slice166 ^ this.state.slice164;
        // slice119 = (slice164 AND old slice119) XOR slice131 is folded into slice41. slice119 and
        // slice131 are then rewritten from slice164 and slice38, so both old values must be read
        // here first.
        this.state.slice119 = this.state.slice164 & this.state.slice119;
        this.state.slice119 = this.state.slice131 ^ this.state.slice119;
        this.state.slice41 = this.state.slice119 ^ this.state.slice41;
        this.state.slice119 = this.state.slice164 ^ this.state.slice38;
        this.state.slice131 = this.state.slice38 & this.state.slice164;
        // slice6 = (slice164 AND NOT old slice6) XOR slice173 reaches slice84, and slice173 is
        // read here before it is overwritten. slice58 follows the same pattern below and reaches
        // slice31.
        this.state.slice6 = this.state.slice164 & ~this.state.slice6;
        this.state.slice6 = this.state.slice173 ^ this.state.slice6;
        this.state.slice84 = this.state.slice6 ^ this.state.slice84;
        this.state.slice6 = this.state.slice38 & ~this.state.slice164;
        this.state.slice173 = this.state.slice38 & ~this.state.slice164;
        this.state.slice58 = this.state.slice164 & ~this.state.slice58;
        this.state.slice58 = this.state.slice172 ^ this.state.slice58;
        this.state.slice31 = this.state.slice58 ^ this.state.slice31;
        this.state.slice58 = this.state.slice38 & this.state.slice164;
        // slice83 = (old slice83 AND NOT slice164) XOR slice172 XOR slice154. Nothing writes it
        // again, and it is held until it is paired with slice97 to form the slice83/slice97
        // functions further down.
        this.state.slice83 = this.state.slice83 & ~this.state.slice164;
        this.state.slice83 = this.state.slice172 ^ this.state.slice83;
        this.state.slice83 = this.state.slice83 ^ this.state.slice154;
        // slice71 XOR slice127 is folded into slice52, then slice101, then slice34, so slice34
        // accumulates all three. The updated slice34 then gates slice148, slice174, slice64 and
        // slice139 below.
        this.state.slice71 = this.state.slice127 ^ this.state.slice71;
        this.state.slice52 = this.state.slice71 ^ this.state.slice52;
        this.state.slice101 = this.state.slice52 ^ this.state.slice101;
        this.state.slice34 = this.state.slice101 ^ this.state.slice34;
        // These three groups have the form (slice34 AND x) XOR y or (slice34 AND NOT x) XOR y. A
        // lane takes y where slice34 is 0, and x XOR y or NOT x XOR y where it is 1. Lane
        // slice34=1, x=1, y=0 gives 1 for the AND form and 0 for the AND-NOT form.
        this.state.slice148 = this.state.slice34 & this.state.slice148;
        this.state.slice148 = this.state.slice68 ^ this.state.slice148;
        this.state.slice161 = this.state.slice148 ^ this.state.slice161;
        this.state.slice174 = this.state.slice34 & this.state.slice174;
        this.state.slice174 = this.state.slice186 ^ this.state.slice174;
        this.state.slice7 = this.state.slice174 ^ this.state.slice7;
        this.state.slice64 = this.state.slice34 & ~this.state.slice64;
        this.state.slice64 = this.state.slice74 ^ this.state.slice64;
        this.state.slice47 = this.state.slice64 ^ this.state.slice47;
        // The same product, slice47 AND slice31, is written to four fields because each copy is
        // changed differently later. slice186 is XORed with slice39, slice74 with slice167,
        // slice174 with slice100, and slice64 with slice155. Sharing one field would let the first
        // update corrupt the others.
        this.state.slice64 = this.state.slice47 & this.state.slice31;
        this.state.slice74 = this.state.slice47 & this.state.slice31;
        this.state.slice174 = this.state.slice47 & this.state.slice31;
        this.state.slice186 = this.state.slice47 & this.state.slice31;
        // slice139, held since the start, is combined here: slice34 AND NOT slice139, XOR slice1,
        // the first value computed, all folded into slice21. slice1 has not been written since, so
        // it must not be reused before this statement.
        this.state.slice139 = this.state.slice34 & ~this.state.slice139;
        this.state.slice139 = this.state.slice1 ^ this.state.slice139;
        this.state.slice21 = this.state.slice139 ^ this.state.slice21;
        // slice84 OR the updated slice21 is kept in slice139 until slice5 AND slice21 is XORed
        // into it in the slice5/slice84 group.
        this.state.slice139 = this.state.slice84 | this.state.slice21;
        // slice52 here is the accumulated value from the slice71 chain. slice149 absorbs the sum
        // and then acts as the selector for the block that follows.
        this.state.slice128 = this.state.slice52 ^ this.state.slice128;
        this.state.slice149 = this.state.slice128 ^ this.state.slice149;
        // slice149 selects: (x AND slice149) XOR y gives y where slice149 is 0, and x XOR y where
        // it is 1. Here x is the old slice114 and y is slice171, so a lane with slice114=1 and
        // slice171=1 becomes 0 if slice149=1 and 1 if slice149=0. slice2 then masks or forces
        // several results below.
        this.state.slice114 = this.state.slice114 & this.state.slice149;
        this.state.slice114 = this.state.slice171 ^ this.state.slice114;
        this.state.slice60 = this.state.slice60 & this.state.slice149;
        this.state.slice60 = this.state.slice97 ^ this.state.slice60;
        // slice60 = (((slice60 AND slice149) XOR slice97) AND NOT slice2) XOR slice114. It reads
        // slice114 from the statement above, which is overwritten right after, and reads slice97
        // before slice97 is reassigned.
        this.state.slice60 = this.state.slice60 & ~this.state.slice2;
        this.state.slice60 = this.state.slice114 ^ this.state.slice60;
        this.state.slice114 = this.state.slice149 & ~this.state.slice81;
        this.state.slice114 = this.state.slice175 ^ this.state.slice114;
        this.state.slice114 = this.state.slice114 | this.state.slice2;
        this.state.slice175 = this.state.slice149 & ~this.state.slice142;
        this.state.slice175 = this.state.slice19 ^ this.state.slice175;
        this.state.slice175 = this.state.slice175 | this.state.slice2;
        // slice94 = ((slice149 AND NOT old slice94) XOR slice142) AND slice2, so it is 0 in every
        // lane where slice2 is 0. In those lanes the later XOR with slice171 leaves slice171
        // unchanged.
        this.state.slice94 = this.state.slice149 & ~this.state.slice94;
        this.state.slice94 = this.state.slice142 ^ this.state.slice94;
        this.state.slice94 = this.state.slice2 & this.state.slice94;
        this.state.slice56 = this.state.slice56 & this.state.slice149;
        this.state.slice56 = this.state.slice40 ^ this.state.slice56;
        // (slice149 OR slice171) XOR slice81 gives NOT slice81 where slice149 is 1, and slice171
        // XOR slice81 where it is 0. It reads slice171 after its first use above, and the result
        // is then XORed into both slice114 and slice94.
        this.state.slice171 = this.state.slice149 | this.state.slice171;
        this.state.slice171 = this.state.slice81 ^ this.state.slice171;
        this.state.slice114 = this.state.slice171 ^ this.state.slice114;
        this.state.slice94 = this.state.slice171 ^ this.state.slice94;
        this.state.slice102 = this.state.slice102 ^ this.state.slice149;
        this.state.slice175 = this.state.slice102 ^ this.state.slice175;
        this.state.slice167 = this.state.slice149 & this.state.slice167;
        this.state.slice167 = this.state.slice97 ^ this.state.slice167;
        this.state.slice167 = this.state.slice167 | this.state.slice2;
        this.state.slice167 = this.state.slice56 ^ this.state.slice167;
        // slice56 was consumed into slice167 just above, so it is recycled for slice2 OR (slice19
        // AND NOT slice149). That value is then combined with the slice97 derived next.
        this.state.slice56 = this.state.slice19 & ~this.state.slice149;
        this.state.slice56 = this.state.slice2 | this.state.slice56;
        this.state.slice97 = this.state.slice149 & ~this.state.slice97;
        this.state.slice97 = this.state.slice95 ^ this.state.slice97;
        this.state.slice56 = this.state.slice97 ^ this.state.slice56;
        // slice97 = ((slice149 AND NOT slice24) XOR slice72) AND NOT slice2, then XORed with
        // slice19 after slice19 has absorbed slice149 in place. slice175 and slice56 above already
        // read slice19's incoming value, so the in-place update has to come after them.
        this.state.slice97 = this.state.slice149 & ~this.state.slice24;
        this.state.slice97 = this.state.slice72 ^ this.state.slice97;
        this.state.slice97 = this.state.slice97 & ~this.state.slice2;
        this.state.slice19 = this.state.slice19 ^ this.state.slice149;
        this.state.slice97 = this.state.slice19 ^ this.state.slice97;
        // slice136 and slice183 are both derived from slice149 and merged into slice136. It is
        // held until it is XORed with the slice135-gated slice60 and reaches slice67.
        this.state.slice136 = this.state.slice149 & ~this.state.slice136;
        this.state.slice136 = this.state.slice158 ^ this.state.slice136;
        this.state.slice136 = this.state.slice2 | this.state.slice136;
        this.state.slice183 = this.state.slice149 & this.state.slice183;
        this.state.slice183 = this.state.slice185 ^ this.state.slice183;
        this.state.slice136 = this.state.slice183 ^ this.state.slice136;
        // The slice149 block is done. These statements return to slice33, slice5, slice154 and
        // slice122, which is still slice154 AND NOT slice5. slice183 gets slice33 AND NOT slice5,
        // the same term slice144 still holds.
        this.state.slice183 = this.state.slice33 & ~this.state.slice5;
        this.state.slice185 = this.state.slice33 & ~this.state.slice5;
        // slice185 = ((slice33 AND NOT slice5) XOR slice122) AND NOT slice121. It is later XORed
        // with slice95, ORed with slice51 and XORed with slice49.
        this.state.slice185 = this.state.slice122 ^ this.state.slice185;
        this.state.slice185 = this.state.slice185 & ~this.state.slice121;
        // m = slice154 OR slice5 is stored in slice158 and used three times as slice33 AND NOT m.
        // It is left bare in slice19, XORed with the old slice122 in slice72, and XORed with m
        // itself in slice122.
        this.state.slice158 = this.state.slice154 | this.state.slice5;
        this.state.slice19 = this.state.slice33 & ~this.state.slice158;
        this.state.slice72 = this.state.slice33 & ~this.state.slice158;
        this.state.slice72 = this.state.slice122 ^ this.state.slice72;
        // The old slice122 has now been read for the last time, so it is replaced by (slice33 AND
        // NOT m) XOR m, which equals slice33 OR m. Lane: m=0 with slice33=1 gives 1, and m=1 gives
        // 0 XOR 1 = 1.
        this.state.slice122 = this.state.slice33 & ~this.state.slice158;
        this.state.slice122 = this.state.slice158 ^ this.state.slice122;
        // slice158 is reused for slice154 AND slice5 once its OR form has been consumed. slice95 =
        // slice5 AND NOT slice154 supplies the remaining one-sided case.
        this.state.slice158 = this.state.slice154 & this.state.slice5;
        this.state.slice95 = this.state.slice5 & ~this.state.slice154;
        this.state.slice185 = this.state.slice95 ^ this.state.slice185;
        this.state.slice185 = this.state.slice51 | this.state.slice185;
        this.state.slice185 = this.state.slice49 ^ this.state.slice185;
        // (slice33 AND NOT slice95) XOR slice95 equals slice33 OR slice95. slice121 AND NOT that
        // is XORed with slice144, and the final OR with slice51 forces 1 in every lane where
        // slice51 is 1.
        this.state.slice49 = this.state.slice33 & ~this.state.slice95;
        this.state.slice49 = this.state.slice95 ^ this.state.slice49;
        this.state.slice49 = this.state.slice121 & ~this.state.slice49;
        this.state.slice49 = this.state.slice144 ^ this.state.slice49;
        this.state.slice49 = this.state.slice51 | this.state.slice49;
        // slice5 AND NOT slice95, with slice95 = slice5 AND NOT slice154, equals slice5 AND
        // slice154. Lane slice5=1, slice154=0 gives slice95=1 and a result of 0; slice5=1,
        // slice154=1 gives slice95=0 and a result of 1.
        this.state.slice144 = this.state.slice5 & ~this.state.slice95;
        this.state.slice102 = this.state.slice121 | this.state.slice144;
        this.state.slice91 = this.state.slice144 ^ this.state.slice91;
        this.state.slice177 = this.state.slice91 ^ this.state.slice177;
        // (slice33 AND slice95) XOR slice95 equals slice95 AND NOT slice33. It feeds slice171,
        // slice66, slice144 and slice102 before slice91 is reassigned.
        this.state.slice91 = this.state.slice33 & this.state.slice95;
        this.state.slice91 = this.state.slice95 ^ this.state.slice91;
        this.state.slice171 = this.state.slice91 & this.state.slice121;
        this.state.slice171 = this.state.slice144 ^ this.state.slice171;
        this.state.slice171 = this.state.slice51 | this.state.slice171;
        this.state.slice66 = this.state.slice91 ^ this.state.slice66;
        this.state.slice66 = this.state.slice51 | this.state.slice66;
        this.state.slice144 = this.state.slice121 | this.state.slice91;
        this.state.slice144 = this.state.slice138 ^ this.state.slice144;
        this.state.slice171 = this.state.slice144 ^ this.state.slice171;
        this.state.slice102 = this.state.slice91 ^ this.state.slice102;
        this.state.slice102 = this.state.slice102 & ~this.state.slice51;
        // slice91 now holds slice154 XOR slice5 and keeps that value until the last statement. It
        // is read by slice100 here, later by slice19, slice183, slice44 and slice166, and finally
        // narrowed at the end.
        this.state.slice91 = this.state.slice154 ^ this.state.slice5;
        // slice100, still slice33 AND NOT the old slice122, is XORed with slice91. slice121 is
        // masked out of it, and it is XORed with the new slice122, which is slice33 OR m. The
        // result then joins slice102.
        this.state.slice100 = this.state.slice91 ^ this.state.slice100;
        this.state.slice100 = this.state.slice100 & ~this.state.slice121;
        this.state.slice100 = this.state.slice122 ^ this.state.slice100;
        this.state.slice102 = this.state.slice100 ^ this.state.slice102;
        // (slice123 AND NOT x) XOR slice171 passes slice171 through unchanged where slice123 is 0.
        // The result is accumulated into slice135, which then drives the group with slice10,
        // slice26, slice34 and slice105.
        this.state.slice102 = this.state.slice123 & ~this.state.slice102;
        this.state.slice102 = this.state.slice171 ^ this.state.slice102;
        this.state.slice135 = this.state.slice102 ^ this.state.slice135;
        this.state.slice102 = this.state.slice26 & this.state.slice135;
        this.state.slice102 = this.state.slice102 & ~this.state.slice34;
        this.state.slice102 = this.state.slice105 | this.state.slice102;
        // slice171 is consumed, so it is recycled for slice10 XOR slice135. slice144 = slice10 AND
        // NOT slice135 and, further down, slice114 = slice10 OR slice135 complete the two-input
        // functions this group uses.
        this.state.slice171 = this.state.slice10 ^ this.state.slice135;
        this.state.slice100 = this.state.slice26 & this.state.slice171;
        this.state.slice122 = this.state.slice171 ^ this.state.slice26;
        this.state.slice144 = this.state.slice10 & ~this.state.slice135;
        this.state.slice138 = this.state.slice26 & this.state.slice144;
        this.state.slice138 = this.state.slice10 ^ this.state.slice138;
        // slice81 = (((slice26 AND slice144) XOR slice10) OR slice34) XOR slice10, then OR
        // slice105. Lanes where slice105 is 1 come out 1 regardless of the rest.
        this.state.slice81 = this.state.slice138 | this.state.slice34;
        this.state.slice81 = this.state.slice10 ^ this.state.slice81;
        this.state.slice81 = this.state.slice105 | this.state.slice81;
        // slice26 AND slice144 is computed into slice142 and used three ways. slice34 AND NOT it
        // is taken twice, into slice128 and slice52, before slice142 itself is ANDed with slice34
        // in place.
        this.state.slice142 = this.state.slice26 & this.state.slice144;
        this.state.slice128 = this.state.slice34 & ~this.state.slice142;
        this.state.slice128 = this.state.slice10 ^ this.state.slice128;
        this.state.slice52 = this.state.slice34 & ~this.state.slice142;
        this.state.slice52 = this.state.slice171 ^ this.state.slice52;
        this.state.slice142 = this.state.slice34 & this.state.slice142;
        this.state.slice142 = this.state.slice26 ^ this.state.slice142;
        this.state.slice142 = this.state.slice142 & ~this.state.slice105;
        this.state.slice142 = this.state.slice52 ^ this.state.slice142;
        this.state.slice52 = this.state.slice26 & ~this.state.slice144;
        this.state.slice52 = this.state.slice135 ^ this.state.slice52;
        // (slice26 AND NOT slice135) XOR slice135 equals slice26 OR slice135. It yields slice148
        // through the NOT slice34 mask, and slice1 is then narrowed by the same mask.
        this.state.slice1 = this.state.slice26 & ~this.state.slice135;
        this.state.slice1 = this.state.slice135 ^ this.state.slice1;
        this.state.slice148 = this.state.slice1 & ~this.state.slice34;
        this.state.slice148 = this.state.slice26 ^ this.state.slice148;
        this.state.slice148 = this.state.slice105 | this.state.slice148;
        this.state.slice1 = this.state.slice1 & ~this.state.slice34;
        // slice175 = (slice135 AND NOT slice175) XOR slice94 is folded into slice37. The new
        // slice37 is then paired with slice7 in the group below.
        this.state.slice175 = this.state.slice135 & ~this.state.slice175;
        this.state.slice175 = this.state.slice94 ^ this.state.slice175;
        this.state.slice37 = this.state.slice175 ^ this.state.slice37;
        // From slice7 and slice37 this group stores XOR in slice175, AND in slice94, slice37 AND
        // NOT slice7 twice (slice68 and slice101), OR in slice71, and slice7 AND NOT slice37 twice
        // (slice127 and slice172). Lane slice7=1, slice37=0 gives 1, 0, 0, 0, 1, 1, 1. The
        // duplicates are kept apart because each is later updated differently.
        this.state.slice175 = this.state.slice7 ^ this.state.slice37;
        this.state.slice94 = this.state.slice7 & this.state.slice37;
        this.state.slice68 = this.state.slice37 & ~this.state.slice94;
        this.state.slice101 = this.state.slice37 & ~this.state.slice7;
        this.state.slice71 = this.state.slice7 | this.state.slice37;
        this.state.slice127 = this.state.slice71 & ~this.state.slice37;
        this.state.slice172 = this.state.slice7 & ~this.state.slice37;
        // slice167 = (slice135 AND NOT slice167) XOR slice114 is folded into slice89. slice114 is
        // read here before it is reassigned to slice10 OR slice135.
        this.state.slice167 = this.state.slice135 & ~this.state.slice167;
        this.state.slice167 = this.state.slice114 ^ this.state.slice167;
        this.state.slice89 = this.state.slice167 ^ this.state.slice89;
        this.state.slice167 = this.state.slice135 & this.state.slice10;
        this.state.slice167 = this.state.slice26 & this.state.slice167;
        this.state.slice167 = this.state.slice144 ^ this.state.slice167;
        this.state.slice167 = this.state.slice34 & this.state.slice167;
        this.state.slice114 = this.state.slice10 | this.state.slice135;
        this.state.slice166 = this.state.slice26 & ~this.state.slice114;
        this.state.slice166 = this.state.slice144 ^ this.state.slice166;
        this.state.slice166 = this.state.slice166 & ~this.state.slice34;
        this.state.slice144 = this.state.slice114 ^ this.state.slice26;
        this.state.slice167 = this.state.slice144 ^ this.state.slice167;
        this.state.slice81 = this.state.slice167 ^ this.state.slice81;
        this.state.slice100 = this.state.slice114 ^ this.state.slice100;
        this.state.slice100 = this.state.slice100 | this.state.slice34;
        this.state.slice100 = this.state.slice138 ^ this.state.slice100;
        // slice60 = (slice135 AND NOT slice60) XOR slice136 reaches slice67. After that, slice60
        // is recycled as slice34 AND NOT (slice26 AND NOT slice135).
        this.state.slice60 = this.state.slice135 & ~this.state.slice60;
        this.state.slice60 = this.state.slice136 ^ this.state.slice60;
        this.state.slice67 = this.state.slice60 ^ this.state.slice67;
        this.state.slice60 = this.state.slice26 & ~this.state.slice135;
        this.state.slice60 = this.state.slice34 & ~this.state.slice60;
        // slice136 is rebuilt from slice26 AND slice135, XOR slice171, OR slice34, XOR slice10,
        // with slice105 masked out, then XOR slice100. Next comes slice2 AND NOT that, then XOR
        // slice81, and finally slice134 absorbs it.
        this.state.slice136 = this.state.slice26 & this.state.slice135;
        this.state.slice136 = this.state.slice171 ^ this.state.slice136;
        this.state.slice136 = this.state.slice136 | this.state.slice34;
        this.state.slice136 = this.state.slice10 ^ this.state.slice136;
        this.state.slice136 = this.state.slice136 & ~this.state.slice105;
        this.state.slice136 = this.state.slice100 ^ this.state.slice136;
        this.state.slice136 = this.state.slice2 & ~this.state.slice136;
        this.state.slice136 = this.state.slice81 ^ this.state.slice136;
        this.state.slice134 = this.state.slice136 ^ this.state.slice134;
        this.state.slice97 = this.state.slice135 & ~this.state.slice97;
        this.state.slice97 = this.state.slice56 ^ this.state.slice97;
        this.state.slice15 = this.state.slice97 ^ this.state.slice15;
        // slice97 = slice135 AND NOT slice10, and slice56 = slice135 AND NOT slice97 then equals
        // slice135 AND slice10. Lane slice135=1, slice10=1 gives slice97=0 and slice56=1; with
        // slice10=0 it gives slice97=1 and slice56=0.
        this.state.slice97 = this.state.slice135 & ~this.state.slice10;
        this.state.slice56 = this.state.slice135 & ~this.state.slice97;
        this.state.slice56 = this.state.slice34 & ~this.state.slice56;
        this.state.slice56 = this.state.slice105 | this.state.slice56;
        this.state.slice56 = this.state.slice128 ^ this.state.slice56;
        this.state.slice56 = this.state.slice2 & ~this.state.slice56;
        // slice1 is finished as ((slice97 XOR slice1) OR slice105, XOR slice166) AND slice2, then
        // XOR slice142, and folded into slice39. slice39, with slice31, slice47, slice7 and
        // slice89, drives the next group.
        this.state.slice1 = this.state.slice97 ^ this.state.slice1;
        this.state.slice1 = this.state.slice105 | this.state.slice1;
        this.state.slice1 = this.state.slice166 ^ this.state.slice1;
        this.state.slice1 = this.state.slice2 & this.state.slice1;
        this.state.slice1 = this.state.slice142 ^ this.state.slice1;
        this.state.slice39 = this.state.slice1 ^ this.state.slice39;
        // slice1 = slice39 AND slice31 is reused by slice142, slice166, slice82 and slice182
        // below, before slice1 is reassigned to slice7 AND NOT slice39.
        this.state.slice1 = this.state.slice39 & this.state.slice31;
        this.state.slice142 = this.state.slice47 & this.state.slice1;
        this.state.slice142 = this.state.slice39 ^ this.state.slice142;
        this.state.slice142 = this.state.slice89 & ~this.state.slice142;
        this.state.slice166 = this.state.slice47 & this.state.slice1;
        this.state.slice128 = this.state.slice47 & ~this.state.slice39;
        this.state.slice128 = this.state.slice31 ^ this.state.slice128;
        this.state.slice128 = this.state.slice128 | this.state.slice89;
        // slice81 = slice7 AND NOT (slice39 AND slice7) equals slice7 AND NOT slice39. The AND
        // itself is kept separately in slice136.
        this.state.slice136 = this.state.slice39 & this.state.slice7;
        this.state.slice81 = this.state.slice7 & ~this.state.slice136;
        this.state.slice186 = this.state.slice39 ^ this.state.slice186;
        this.state.slice100 = this.state.slice47 & ~this.state.slice39;
        this.state.slice171 = this.state.slice39 & ~this.state.slice7;
        // slice167 = slice31 XOR slice39 is used three ways with slice47. It goes through AND NOT
        // into slice144 and slice82, through plain AND into slice181 and slice168, and through XOR
        // into slice74.
        this.state.slice167 = this.state.slice31 ^ this.state.slice39;
        this.state.slice144 = this.state.slice47 & ~this.state.slice167;
        this.state.slice144 = this.state.slice31 ^ this.state.slice144;
        this.state.slice144 = this.state.slice89 & this.state.slice144;
        this.state.slice144 = this.state.slice39 ^ this.state.slice144;
        this.state.slice82 = this.state.slice47 & ~this.state.slice167;
        this.state.slice82 = this.state.slice1 ^ this.state.slice82;
        this.state.slice82 = this.state.slice82 & ~this.state.slice89;
        // slice181 and slice168 receive the same value because each is combined differently later.
        // slice181 is XORed with slice100, and slice168 is read into slice111 and slice165.
        this.state.slice181 = this.state.slice47 & this.state.slice167;
        this.state.slice168 = this.state.slice47 & this.state.slice167;
        this.state.slice74 = this.state.slice167 ^ this.state.slice74;
        this.state.slice74 = this.state.slice74 & ~this.state.slice89;
        this.state.slice165 = this.state.slice47 & ~this.state.slice167;
        this.state.slice176 = this.state.slice39 & this.state.slice15;
        // slice182 = slice31 OR slice39 first feeds slice100. Then slice47 AND NOT slice182 is
        // XORed in place with slice1, which is still slice39 AND slice31.
        this.state.slice182 = this.state.slice31 | this.state.slice39;
        this.state.slice100 = this.state.slice182 ^ this.state.slice100;
        this.state.slice111 = this.state.slice100 | this.state.slice89;
        this.state.slice111 = this.state.slice168 ^ this.state.slice111;
        this.state.slice142 = this.state.slice100 ^ this.state.slice142;
        this.state.slice182 = this.state.slice47 & ~this.state.slice182;
        this.state.slice182 = this.state.slice1 ^ this.state.slice182;
        this.state.slice74 = this.state.slice182 ^ this.state.slice74;
        // The value XORed into slice74 is taken before slice182 is masked by slice89. Reversing
        // these two statements would fold the masked value into slice74.
        this.state.slice182 = this.state.slice89 & this.state.slice182;
        this.state.slice1 = this.state.slice7 & ~this.state.slice39;
        // slice100 = slice31 AND NOT slice39. After its uses, the OR with slice39 turns it into
        // slice31 OR slice39, so lane slice31=0, slice39=1 gives 0 and then 1.
        this.state.slice100 = this.state.slice31 & ~this.state.slice39;
        this.state.slice181 = this.state.slice100 ^ this.state.slice181;
        this.state.slice128 = this.state.slice181 ^ this.state.slice128;
        this.state.slice181 = this.state.slice100 | this.state.slice89;
        this.state.slice178 = this.state.slice47 & ~this.state.slice100;
        this.state.slice174 = this.state.slice100 ^ this.state.slice174;
        this.state.slice99 = this.state.slice174 & ~this.state.slice89;
        this.state.slice99 = this.state.slice186 ^ this.state.slice99;
        this.state.slice174 = this.state.slice174 & ~this.state.slice89;
        this.state.slice174 = this.state.slice31 ^ this.state.slice174;
        this.state.slice100 = this.state.slice100 | this.state.slice39;
        this.state.slice163 = this.state.slice47 & this.state.slice100;
        this.state.slice163 = this.state.slice163 & ~this.state.slice89;
        this.state.slice165 = this.state.slice100 ^ this.state.slice165;
        this.state.slice165 = this.state.slice89 & this.state.slice165;
        this.state.slice165 = this.state.slice168 ^ this.state.slice165;
        this.state.slice168 = this.state.slice47 & this.state.slice100;
        this.state.slice168 = this.state.slice100 ^ this.state.slice168;
        this.state.slice168 = this.state.slice168 & ~this.state.slice89;
        this.state.slice168 = this.state.slice186 ^ this.state.slice168;
        // slice186, consumed above, becomes slice39 OR slice7. slice100 = slice186 AND NOT slice7
        // then equals slice39 AND NOT slice7, and slice113 is slice15 OR that.
        this.state.slice186 = this.state.slice39 | this.state.slice7;
        this.state.slice100 = this.state.slice186 & ~this.state.slice7;
        this.state.slice113 = this.state.slice15 | this.state.slice100;
        // slice155 = slice39 AND NOT slice31 seeds slice166, slice178 and slice64 before it is
        // recycled as slice39 XOR slice7.
        this.state.slice155 = this.state.slice39 & ~this.state.slice31;
        this.state.slice166 = this.state.slice155 ^ this.state.slice166;
        this.state.slice182 = this.state.slice166 ^ this.state.slice182;
        this.state.slice166 = this.state.slice166 & ~this.state.slice89;
        this.state.slice166 = this.state.slice39 ^ this.state.slice166;
        this.state.slice178 = this.state.slice155 ^ this.state.slice178;
        this.state.slice181 = this.state.slice178 ^ this.state.slice181;
        this.state.slice178 = this.state.slice47 & this.state.slice155;
        this.state.slice178 = this.state.slice167 ^ this.state.slice178;
        this.state.slice163 = this.state.slice178 ^ this.state.slice163;
        // slice64, still a copy of slice47 AND slice31, absorbs slice155. With slice89 masked out,
        // it is XORed with slice155 into slice178 and with slice47 back into slice64.
        this.state.slice64 = this.state.slice155 ^ this.state.slice64;
        this.state.slice178 = this.state.slice64 & ~this.state.slice89;
        this.state.slice178 = this.state.slice155 ^ this.state.slice178;
        this.state.slice64 = this.state.slice64 & ~this.state.slice89;
        this.state.slice64 = this.state.slice47 ^ this.state.slice64;
        this.state.slice155 = this.state.slice39 ^ this.state.slice7;
        // slice97 still holds slice135 AND NOT slice10. Its uses with slice26 and slice34 below
        // are the last before it is recycled in place.
        this.state.slice167 = this.state.slice26 & this.state.slice97;
        this.state.slice60 = this.state.slice167 ^ this.state.slice60;
        this.state.slice60 = this.state.slice60 & ~this.state.slice105;
        this.state.slice167 = this.state.slice34 & ~this.state.slice97;
        this.state.slice167 = this.state.slice122 ^ this.state.slice167;
        this.state.slice60 = this.state.slice167 ^ this.state.slice60;
        this.state.slice56 = this.state.slice60 ^ this.state.slice56;
        // slice56 gets the slice60 chain and then slice33 XORed in. Nothing writes slice56 after
        // this, so this is the value slice51 and slice5 are paired with near the end.
        this.state.slice56 = this.state.slice56 ^ this.state.slice33;
        this.state.slice97 = this.state.slice26 & ~this.state.slice97;
        this.state.slice97 = this.state.slice114 ^ this.state.slice97;
        this.state.slice114 = this.state.slice34 & ~this.state.slice97;
        this.state.slice114 = this.state.slice52 ^ this.state.slice114;
        this.state.slice148 = this.state.slice114 ^ this.state.slice148;
        this.state.slice148 = this.state.slice2 & ~this.state.slice148;
        this.state.slice97 = this.state.slice34 & this.state.slice97;
        this.state.slice97 = this.state.slice138 ^ this.state.slice97;
        this.state.slice102 = this.state.slice97 ^ this.state.slice102;
        this.state.slice148 = this.state.slice102 ^ this.state.slice148;
        // slice45 accumulates slice148. Then slice7 AND slice45 is written to both slice148 and
        // slice102, because each copy is XORed with a different slice29 term later.
        this.state.slice45 = this.state.slice148 ^ this.state.slice45;
        this.state.slice148 = this.state.slice7 & this.state.slice45;
        this.state.slice102 = this.state.slice7 & this.state.slice45;
        // slice127, which is slice7 AND NOT slice37 from the group above, is replaced by slice45
        // AND NOT slice127. slice172 still holds the unmasked copy.
        this.state.slice127 = this.state.slice45 & ~this.state.slice127;
        // slice19 (slice33 AND NOT m) and slice183 (slice33 AND NOT slice5) each absorb slice91.
        // The results feed slice184 and, through slice44, slice49.
        this.state.slice19 = this.state.slice91 ^ this.state.slice19;
        this.state.slice184 = this.state.slice19 ^ this.state.slice184;
        this.state.slice183 = this.state.slice91 ^ this.state.slice183;
        this.state.slice44 = this.state.slice183 ^ this.state.slice44;
        this.state.slice49 = this.state.slice44 ^ this.state.slice49;
        // slice44 = (((slice33 AND NOT slice91) XOR slice154) AND NOT slice51) XOR slice72. Then
        // slice123 AND NOT that is XORed with slice49, and slice20 accumulates the result.
        this.state.slice44 = this.state.slice33 & ~this.state.slice91;
        this.state.slice44 = this.state.slice154 ^ this.state.slice44;
        this.state.slice44 = this.state.slice44 & ~this.state.slice51;
        this.state.slice44 = this.state.slice72 ^ this.state.slice44;
        this.state.slice44 = this.state.slice123 & ~this.state.slice44;
        this.state.slice44 = this.state.slice49 ^ this.state.slice44;
        this.state.slice20 = this.state.slice44 ^ this.state.slice20;
        // (slice4 OR slice20) AND NOT slice4 equals slice20 AND NOT slice4. Lane slice20=1,
        // slice4=0 gives 1, while slice4=1 always gives 0.
        this.state.slice44 = this.state.slice4 | this.state.slice20;
        this.state.slice44 = this.state.slice44 & ~this.state.slice4;
        this.state.slice49 = this.state.slice36 | this.state.slice44;
        this.state.slice49 = this.state.slice4 ^ this.state.slice49;
        // slice36 OR slice44 goes into three more fields because each copy is later XORed with a
        // different term. slice72 gets slice44, slice154 gets slice97, and slice183 is XORed into
        // a slice140 term.
        this.state.slice72 = this.state.slice36 | this.state.slice44;
        this.state.slice154 = this.state.slice36 | this.state.slice44;
        this.state.slice183 = this.state.slice36 | this.state.slice44;
        this.state.slice19 = this.state.slice4 & ~this.state.slice20;
        this.state.slice19 = this.state.slice19 & ~this.state.slice36;
        this.state.slice19 = this.state.slice44 ^ this.state.slice19;
        this.state.slice19 = this.state.slice140 & ~this.state.slice19;
        // slice44 = slice20 AND slice4, and slice97 = slice4 AND NOT slice44, which equals slice4
        // AND NOT slice20.
        this.state.slice44 = this.state.slice20 & this.state.slice4;
        this.state.slice97 = this.state.slice4 & ~this.state.slice44;
        this.state.slice138 = this.state.slice36 | this.state.slice97;
        this.state.slice138 = this.state.slice44 ^ this.state.slice138;
        // slice44 is rewritten as slice20 AND NOT slice4 once slice138 has read the AND form.
        // slice72 and slice114 are then masked out of slice140, and both get the same XOR with the
        // rebuilt slice44.
        this.state.slice44 = this.state.slice20 & ~this.state.slice4;
        this.state.slice72 = this.state.slice44 ^ this.state.slice72;
        this.state.slice72 = this.state.slice140 & ~this.state.slice72;
        this.state.slice114 = this.state.slice44 & ~this.state.slice36;
        this.state.slice114 = this.state.slice140 & ~this.state.slice114;
        this.state.slice44 = this.state.slice44 & ~this.state.slice36;
        this.state.slice44 = this.state.slice97 ^ this.state.slice44;
        this.state.slice72 = this.state.slice44 ^ this.state.slice72;
        this.state.slice114 = this.state.slice44 ^ this.state.slice114;
        this.state.slice44 = this.state.slice140 & this.state.slice20;
        // slice97 = slice20 XOR slice4 is the last of the slice20/slice4 functions. It is ORed
        // with slice36 twice, XORed once with slice20 and once with slice4.
        this.state.slice97 = this.state.slice20 ^ this.state.slice4;
        this.state.slice154 = this.state.slice97 ^ this.state.slice154;
        this.state.slice44 = this.state.slice154 ^ this.state.slice44;
        // slice154 has just been folded into slice44, so it is reused for slice140 AND slice97.
        // That is then XORed with slice49 and masked by slice12.
        this.state.slice154 = this.state.slice140 & this.state.slice97;
        this.state.slice154 = this.state.slice49 ^ this.state.slice154;
        this.state.slice154 = this.state.slice154 & this.state.slice12;
        this.state.slice49 = this.state.slice36 | this.state.slice97;
        this.state.slice49 = this.state.slice20 ^ this.state.slice49;
        this.state.slice19 = this.state.slice49 ^ this.state.slice19;
        this.state.slice154 = this.state.slice19 ^ this.state.slice154;
        // slice154 is split by slice124. slice19 gets slice124 AND NOT slice154, then slice154
        // keeps slice154 AND NOT slice124, so slice19 must read slice154 before it is narrowed.
        // Lane slice154=1, slice124=0 gives 0 and 1.
        this.state.slice19 = this.state.slice124 & ~this.state.slice154;
        this.state.slice154 = this.state.slice154 & ~this.state.slice124;
        this.state.slice49 = this.state.slice36 | this.state.slice97;
        this.state.slice49 = this.state.slice4 ^ this.state.slice49;
        // slice52 = ((slice140 AND NOT slice49) XOR slice183) AND slice12, then XOR slice72. It is
        // added to both halves of the split, producing slice63 here and slice53 further down.
        this.state.slice52 = this.state.slice140 & ~this.state.slice49;
        this.state.slice52 = this.state.slice183 ^ this.state.slice52;
        this.state.slice52 = this.state.slice12 & this.state.slice52;
        this.state.slice52 = this.state.slice72 ^ this.state.slice52;
        this.state.slice19 = this.state.slice52 ^ this.state.slice19;
        this.state.slice63 = this.state.slice19 ^ this.state.slice63;
        // slice63 selects between pairs prepared in the slice47/slice89 group. (slice63 AND x) XOR
        // y gives y where slice63 is 0 and x XOR y where it is 1; the AND NOT form gives NOT x XOR
        // y there. Lane slice63=1, x=1, y=0 gives 1 for AND and 0 for AND NOT.
        this.state.slice178 = this.state.slice63 & this.state.slice178;
        this.state.slice178 = this.state.slice166 ^ this.state.slice178;
        this.state.slice142 = this.state.slice63 & this.state.slice142;
        this.state.slice142 = this.state.slice181 ^ this.state.slice142;
        this.state.slice99 = this.state.slice63 & ~this.state.slice99;
        this.state.slice99 = this.state.slice168 ^ this.state.slice99;
        this.state.slice174 = this.state.slice63 & ~this.state.slice174;
        this.state.slice174 = this.state.slice163 ^ this.state.slice174;
        this.state.slice82 = this.state.slice63 & ~this.state.slice82;
        this.state.slice82 = this.state.slice74 ^ this.state.slice82;
        this.state.slice111 = this.state.slice63 & this.state.slice111;
        this.state.slice111 = this.state.slice165 ^ this.state.slice111;
        this.state.slice182 = this.state.slice63 & ~this.state.slice182;
        this.state.slice182 = this.state.slice128 ^ this.state.slice182;
        this.state.slice64 = this.state.slice63 & this.state.slice64;
        this.state.slice64 = this.state.slice144 ^ this.state.slice64;
        this.state.slice154 = this.state.slice52 ^ this.state.slice154;
        this.state.slice53 = this.state.slice154 ^ this.state.slice53;
        // slice140 AND NOT slice49 is taken a second time because the first copy went into
        // slice52. This copy is XORed with slice4 and masked by NOT slice12 instead.
        this.state.slice49 = this.state.slice140 & ~this.state.slice49;
        this.state.slice49 = this.state.slice4 ^ this.state.slice49;
        this.state.slice49 = this.state.slice12 & ~this.state.slice49;
        this.state.slice49 = this.state.slice44 ^ this.state.slice49;
        this.state.slice97 = this.state.slice140 & this.state.slice97;
        this.state.slice97 = this.state.slice138 ^ this.state.slice97;
        this.state.slice97 = this.state.slice12 & this.state.slice97;
        this.state.slice97 = this.state.slice114 ^ this.state.slice97;
        // slice124 is read in its incoming form. It is only XOR-updated much further down, so the
        // split above and these masks all see the same value.
        this.state.slice114 = this.state.slice124 & ~this.state.slice97;
        this.state.slice114 = this.state.slice49 ^ this.state.slice114;
        this.state.slice11 = this.state.slice114 ^ this.state.slice11;
        // (slice11 AND NOT slice41) XOR slice41 equals slice11 OR slice41. Lane slice11=1,
        // slice41=0 gives 1 XOR 0 = 1, and slice11=0, slice41=1 gives 0 XOR 1 = 1.
        this.state.slice114 = this.state.slice11 & ~this.state.slice41;
        this.state.slice114 = this.state.slice41 ^ this.state.slice114;
        // slice44 = (slice11 AND slice41) XOR slice41 equals slice41 AND NOT slice11; lane
        // slice11=1, slice41=1 gives 1 XOR 1 = 0. The AND form held in slice138 is used before
        // slice138 becomes slice11 AND NOT slice41.
        this.state.slice138 = this.state.slice11 & this.state.slice41;
        this.state.slice44 = this.state.slice11 & this.state.slice41;
        this.state.slice44 = this.state.slice41 ^ this.state.slice44;
        this.state.slice154 = this.state.slice44 & ~this.state.slice134;
        this.state.slice154 = this.state.slice138 ^ this.state.slice154;
        this.state.slice44 = this.state.slice44 & ~this.state.slice134;
        this.state.slice138 = this.state.slice11 & ~this.state.slice41;
        this.state.slice97 = this.state.slice97 & ~this.state.slice124;
        this.state.slice97 = this.state.slice49 ^ this.state.slice97;
        this.state.slice97 = this.state.slice97 ^ this.state.slice123;
        // slice49 = slice97 AND NOT slice83, and slice52 = slice49 OR slice83 equals slice97 OR
        // slice83, the same value slice144 gets next. Lane slice97=0, slice83=1 gives 0, 1 and 1.
        this.state.slice49 = this.state.slice97 & ~this.state.slice83;
        this.state.slice52 = this.state.slice49 | this.state.slice83;
        this.state.slice144 = this.state.slice97 | this.state.slice83;
        // slice128 and slice165 both get slice67 OR slice144. slice165 is XORed with slice168
        // almost at once, while slice128 waits for the slice117 term.
        this.state.slice128 = this.state.slice67 | this.state.slice144;
        this.state.slice165 = this.state.slice67 | this.state.slice144;
        this.state.slice74 = this.state.slice97 ^ this.state.slice83;
        this.state.slice163 = this.state.slice83 & this.state.slice97;
        // slice168 = slice83 AND NOT slice97, and slice181 = slice83 AND NOT slice168 equals
        // slice83 AND slice97. Lane slice83=1, slice97=1 gives 0 and 1; slice83=1, slice97=0 gives
        // 1 and 0.
        this.state.slice168 = this.state.slice83 & ~this.state.slice97;
        this.state.slice165 = this.state.slice168 ^ this.state.slice165;
        this.state.slice181 = this.state.slice83 & ~this.state.slice168;
        this.state.slice166 = this.state.slice33 & this.state.slice91;
        this.state.slice166 = this.state.slice158 ^ this.state.slice166;
        this.state.slice125 = this.state.slice166 ^ this.state.slice125;
        this.state.slice125 = this.state.slice125 & ~this.state.slice51;
        this.state.slice125 = this.state.slice184 ^ this.state.slice125;
        this.state.slice125 = this.state.slice123 & this.state.slice125;
        this.state.slice125 = this.state.slice185 ^ this.state.slice125;
        this.state.slice132 = this.state.slice125 ^ this.state.slice132;
        // slice0 is read here, before its own update below. slice125, consumed into slice132, is
        // recycled for slice0 XOR slice132.
        this.state.slice125 = this.state.slice0 ^ this.state.slice132;
        // slice185 = slice36 OR slice132 is held until slice94 is XORed into it near the end of
        // the method.
        this.state.slice185 = this.state.slice36 | this.state.slice132;
        // slice132 now selects for a long run of pairs, many of which are then ORed with slice30
        // or slice38, so those results are 1 wherever that mask is 1. Each pair reads its old
        // field once before writing it.
        this.state.slice184 = this.state.slice132 & ~this.state.slice48;
        this.state.slice184 = this.state.slice141 ^ this.state.slice184;
        this.state.slice184 = this.state.slice30 | this.state.slice184;
        this.state.slice166 = this.state.slice104 & ~this.state.slice132;
        this.state.slice166 = this.state.slice187 ^ this.state.slice166;
        this.state.slice166 = this.state.slice30 | this.state.slice166;
        this.state.slice156 = this.state.slice132 & ~this.state.slice156;
        this.state.slice156 = this.state.slice3 ^ this.state.slice156;
        this.state.slice184 = this.state.slice156 ^ this.state.slice184;
        this.state.slice156 = this.state.slice132 & this.state.slice14;
        this.state.slice156 = this.state.slice18 ^ this.state.slice156;
        this.state.slice156 = this.state.slice30 | this.state.slice156;
        this.state.slice156 = this.state.slice125 ^ this.state.slice156;
        this.state.slice141 = this.state.slice132 & ~this.state.slice141;
        this.state.slice141 = this.state.slice48 ^ this.state.slice141;
        this.state.slice141 = this.state.slice30 | this.state.slice141;
        // (slice132 AND slice104) XOR slice104 equals slice104 AND NOT slice132. (x AND NOT
        // slice30) XOR x then equals x AND slice30, so slice125 ends as (slice104 AND NOT slice132
        // AND slice30) OR slice38.
        this.state.slice48 = this.state.slice132 & this.state.slice104;
        this.state.slice48 = this.state.slice104 ^ this.state.slice48;
        this.state.slice125 = this.state.slice48 & ~this.state.slice30;
        this.state.slice125 = this.state.slice48 ^ this.state.slice125;
        this.state.slice125 = this.state.slice125 | this.state.slice38;
        // slice48 = slice132 AND NOT slice93 is the base of the slice108/slice36/slice187 group.
        // Several later statements read it, so it is not reused until near the slice5 group.
        this.state.slice48 = this.state.slice132 & ~this.state.slice93;
        this.state.slice18 = this.state.slice108 & this.state.slice48;
        this.state.slice3 = this.state.slice48 ^ this.state.slice108;
        this.state.slice3 = this.state.slice3 & this.state.slice36;
        this.state.slice3 = this.state.slice3 & ~this.state.slice187;
        this.state.slice158 = this.state.slice48 & this.state.slice36;
        this.state.slice162 = this.state.slice132 & ~this.state.slice162;
        this.state.slice162 = this.state.slice137 ^ this.state.slice162;
        this.state.slice17 = this.state.slice162 ^ this.state.slice17;
        this.state.slice125 = this.state.slice17 ^ this.state.slice125;
        this.state.slice112 = this.state.slice125 ^ this.state.slice112;
        // slice125 = slice41 XOR slice112, after slice112 has absorbed the slice17 chain. Together
        // with slice11 and slice134 it drives the group below.
        this.state.slice125 = this.state.slice41 ^ this.state.slice112;
        this.state.slice17 = this.state.slice125 ^ this.state.slice11;
        this.state.slice17 = this.state.slice17 | this.state.slice134;
        this.state.slice162 = this.state.slice11 & ~this.state.slice125;
        this.state.slice137 = this.state.slice11 & ~this.state.slice125;
        this.state.slice137 = this.state.slice125 ^ this.state.slice137;
        this.state.slice137 = this.state.slice137 | this.state.slice134;
        // slice19 = slice112 AND NOT slice41. slice72 = slice112 AND NOT slice19 then equals
        // slice112 AND slice41, before it is masked out of slice11.
        this.state.slice19 = this.state.slice112 & ~this.state.slice41;
        this.state.slice138 = this.state.slice19 ^ this.state.slice138;
        this.state.slice138 = this.state.slice134 & this.state.slice138;
        this.state.slice138 = this.state.slice114 ^ this.state.slice138;
        this.state.slice72 = this.state.slice112 & ~this.state.slice19;
        this.state.slice72 = this.state.slice11 & ~this.state.slice72;
        this.state.slice72 = this.state.slice19 ^ this.state.slice72;
        this.state.slice72 = this.state.slice72 | this.state.slice134;
        this.state.slice183 = this.state.slice11 & this.state.slice19;
        this.state.slice183 = this.state.slice183 & ~this.state.slice134;
        this.state.slice60 = this.state.slice19 & ~this.state.slice134;
        this.state.slice60 = this.state.slice11 ^ this.state.slice60;
        this.state.slice167 = this.state.slice19 ^ this.state.slice11;
        this.state.slice122 = this.state.slice167 | this.state.slice134;
        this.state.slice122 = this.state.slice114 ^ this.state.slice122;
        this.state.slice114 = this.state.slice11 & ~this.state.slice19;
        this.state.slice114 = this.state.slice125 ^ this.state.slice114;
        this.state.slice125 = this.state.slice114 | this.state.slice134;
        this.state.slice114 = this.state.slice114 ^ this.state.slice134;
        // slice8 = slice41 AND NOT slice112, and slice162 = slice112 OR slice8 equals slice112 OR
        // slice41. Lane slice112=0, slice41=1 gives 1 and 1.
        this.state.slice8 = this.state.slice41 & ~this.state.slice112;
        this.state.slice162 = this.state.slice8 ^ this.state.slice162;
        this.state.slice44 = this.state.slice162 ^ this.state.slice44;
        this.state.slice162 = this.state.slice112 | this.state.slice8;
        this.state.slice85 = this.state.slice11 & this.state.slice162;
        this.state.slice85 = this.state.slice8 ^ this.state.slice85;
        this.state.slice179 = this.state.slice134 & this.state.slice162;
        this.state.slice179 = this.state.slice167 ^ this.state.slice179;
        this.state.slice167 = this.state.slice11 & this.state.slice162;
        this.state.slice167 = this.state.slice19 ^ this.state.slice167;
        this.state.slice167 = this.state.slice167 ^ this.state.slice134;
        this.state.slice160 = this.state.slice11 & this.state.slice162;
        this.state.slice160 = this.state.slice112 ^ this.state.slice160;
        this.state.slice160 = this.state.slice160 | this.state.slice134;
        this.state.slice8 = this.state.slice11 & this.state.slice8;
        this.state.slice8 = this.state.slice19 ^ this.state.slice8;
        this.state.slice160 = this.state.slice8 ^ this.state.slice160;
        // slice11 AND slice112 is computed twice because the first copy goes into slice72 and the
        // second is XORed with slice41 AND slice112.
        this.state.slice8 = this.state.slice11 & this.state.slice112;
        this.state.slice72 = this.state.slice8 ^ this.state.slice72;
        this.state.slice8 = this.state.slice11 & this.state.slice112;
        this.state.slice19 = this.state.slice41 & this.state.slice112;
        this.state.slice8 = this.state.slice19 ^ this.state.slice8;
        this.state.slice137 = this.state.slice8 ^ this.state.slice137;
        this.state.slice19 = this.state.slice19 ^ this.state.slice11;
        this.state.slice125 = this.state.slice19 ^ this.state.slice125;
        // slice19 = slice11 AND NOT x, with x = slice112 OR slice41. XOR with slice162, which also
        // holds x, gives slice11 OR slice112 OR slice41 before slice134 is masked out.
        this.state.slice19 = this.state.slice112 | this.state.slice41;
        this.state.slice19 = this.state.slice11 & ~this.state.slice19;
        this.state.slice19 = this.state.slice162 ^ this.state.slice19;
        this.state.slice19 = this.state.slice19 & ~this.state.slice134;
        this.state.slice19 = this.state.slice85 ^ this.state.slice19;
        this.state.slice96 = this.state.slice132 & ~this.state.slice96;
        this.state.slice96 = this.state.slice98 ^ this.state.slice96;
        this.state.slice96 = this.state.slice96 & ~this.state.slice30;
        // slice98 = slice93 XOR slice132 is XORed into slice158 here and into slice150 later,
        // before slice98 is recycled on the slice117 side.
        this.state.slice98 = this.state.slice93 ^ this.state.slice132;
        this.state.slice158 = this.state.slice98 ^ this.state.slice158;
        this.state.slice158 = this.state.slice187 | this.state.slice158;
        // slice85 = (slice93 AND slice132) XOR (slice108 AND slice132), which equals slice132 AND
        // (slice93 XOR slice108), and is then ORed with slice36.
        this.state.slice85 = this.state.slice108 & this.state.slice132;
        this.state.slice162 = this.state.slice93 & this.state.slice132;
        this.state.slice85 = this.state.slice162 ^ this.state.slice85;
        this.state.slice85 = this.state.slice36 | this.state.slice85;
        // (slice108 AND NOT y) XOR y, with y = slice93 AND slice132, equals slice108 OR y. Lane
        // slice108=0, y=1 gives 1, and slice108=1, y=0 gives 1.
        this.state.slice8 = this.state.slice108 & ~this.state.slice162;
        this.state.slice8 = this.state.slice162 ^ this.state.slice8;
        this.state.slice8 = this.state.slice8 & ~this.state.slice187;
        this.state.slice153 = this.state.slice108 & ~this.state.slice162;
        this.state.slice153 = this.state.slice48 ^ this.state.slice153;
        this.state.slice153 = this.state.slice153 & ~this.state.slice36;
        this.state.slice133 = this.state.slice108 & ~this.state.slice162;
        this.state.slice133 = this.state.slice132 ^ this.state.slice133;
        this.state.slice153 = this.state.slice133 ^ this.state.slice153;
        this.state.slice3 = this.state.slice153 ^ this.state.slice3;
        this.state.slice3 = this.state.slice140 | this.state.slice3;
        this.state.slice153 = this.state.slice108 & this.state.slice162;
        this.state.slice153 = this.state.slice48 ^ this.state.slice153;
        this.state.slice153 = this.state.slice153 & ~this.state.slice36;
        // slice132 AND NOT (slice93 AND slice132) equals slice132 AND NOT slice93, so slice133
        // ends as slice108 AND NOT (slice132 AND NOT slice93).
        this.state.slice133 = this.state.slice132 & ~this.state.slice162;
        this.state.slice133 = this.state.slice108 & ~this.state.slice133;
        this.state.slice150 = this.state.slice108 & this.state.slice162;
        this.state.slice150 = this.state.slice36 | this.state.slice150;
        this.state.slice150 = this.state.slice98 ^ this.state.slice150;
        this.state.slice8 = this.state.slice150 ^ this.state.slice8;
        this.state.slice3 = this.state.slice8 ^ this.state.slice3;
        // slice117 accumulates the slice3 chain. It then selects between the slice83/slice97
        // functions prepared above, mostly with slice67 ORed in afterwards.
        this.state.slice117 = this.state.slice3 ^ this.state.slice117;
        this.state.slice52 = this.state.slice117 & this.state.slice52;
        this.state.slice52 = this.state.slice168 ^ this.state.slice52;
        this.state.slice52 = this.state.slice67 | this.state.slice52;
        // (slice117 AND NOT slice168) XOR slice168 equals slice117 OR slice168. Lane slice117=0,
        // slice168=1 gives 0 XOR 1 = 1.
        this.state.slice3 = this.state.slice117 & ~this.state.slice168;
        this.state.slice3 = this.state.slice168 ^ this.state.slice3;
        this.state.slice8 = this.state.slice67 | this.state.slice3;
        this.state.slice150 = this.state.slice117 & ~this.state.slice168;
        this.state.slice98 = this.state.slice117 & this.state.slice168;
        this.state.slice98 = this.state.slice83 ^ this.state.slice98;
        this.state.slice72 = this.state.slice117 & this.state.slice72;
        this.state.slice72 = this.state.slice125 ^ this.state.slice72;
        this.state.slice125 = this.state.slice117 & this.state.slice97;
        this.state.slice125 = this.state.slice74 ^ this.state.slice125;
        this.state.slice146 = this.state.slice67 | this.state.slice125;
        this.state.slice126 = this.state.slice67 | this.state.slice125;
        this.state.slice65 = this.state.slice117 & this.state.slice74;
        this.state.slice128 = this.state.slice65 ^ this.state.slice128;
        this.state.slice65 = this.state.slice117 & this.state.slice49;
        this.state.slice143 = this.state.slice117 & this.state.slice97;
        this.state.slice143 = this.state.slice143 & ~this.state.slice67;
        this.state.slice143 = this.state.slice98 ^ this.state.slice143;
        this.state.slice17 = this.state.slice117 & ~this.state.slice17;
        this.state.slice17 = this.state.slice60 ^ this.state.slice17;
        this.state.slice17 = this.state.slice161 & this.state.slice17;
        this.state.slice49 = this.state.slice49 ^ this.state.slice117;
        this.state.slice49 = this.state.slice67 | this.state.slice49;
        this.state.slice49 = this.state.slice3 ^ this.state.slice49;
        // (slice117 AND slice168) XOR slice168 equals slice168 AND NOT slice117, which is then
        // cleared wherever slice67 is 1.
        this.state.slice3 = this.state.slice117 & this.state.slice168;
        this.state.slice3 = this.state.slice168 ^ this.state.slice3;
        this.state.slice3 = this.state.slice3 & ~this.state.slice67;
        this.state.slice60 = this.state.slice67 & ~this.state.slice117;
        this.state.slice168 = this.state.slice117 & this.state.slice168;
        this.state.slice168 = this.state.slice97 ^ this.state.slice168;
        this.state.slice168 = this.state.slice67 | this.state.slice168;
        this.state.slice98 = this.state.slice117 & ~this.state.slice97;
        this.state.slice98 = this.state.slice83 ^ this.state.slice98;
        this.state.slice90 = this.state.slice98 & this.state.slice67;
        this.state.slice90 = this.state.slice125 ^ this.state.slice90;
        this.state.slice126 = this.state.slice98 ^ this.state.slice126;
        this.state.slice163 = this.state.slice117 & this.state.slice163;
        this.state.slice163 = this.state.slice144 ^ this.state.slice163;
        this.state.slice146 = this.state.slice163 ^ this.state.slice146;
        this.state.slice163 = this.state.slice117 & ~this.state.slice83;
        this.state.slice163 = this.state.slice97 ^ this.state.slice163;
        this.state.slice168 = this.state.slice163 ^ this.state.slice168;
        this.state.slice160 = this.state.slice117 & ~this.state.slice160;
        this.state.slice160 = this.state.slice19 ^ this.state.slice160;
        this.state.slice163 = this.state.slice117 & ~this.state.slice97;
        this.state.slice163 = this.state.slice144 ^ this.state.slice163;
        this.state.slice183 = this.state.slice117 & ~this.state.slice183;
        this.state.slice183 = this.state.slice114 ^ this.state.slice183;
        this.state.slice17 = this.state.slice183 ^ this.state.slice17;
        this.state.slice14 = this.state.slice17 ^ this.state.slice14;
        this.state.slice17 = this.state.slice117 & ~this.state.slice74;
        this.state.slice17 = this.state.slice181 ^ this.state.slice17;
        this.state.slice17 = this.state.slice67 | this.state.slice17;
        this.state.slice17 = this.state.slice163 ^ this.state.slice17;
        this.state.slice163 = this.state.slice117 & this.state.slice97;
        this.state.slice163 = this.state.slice97 ^ this.state.slice163;
        this.state.slice8 = this.state.slice163 ^ this.state.slice8;
        this.state.slice167 = this.state.slice167 | this.state.slice117;
        this.state.slice167 = this.state.slice19 ^ this.state.slice167;
        this.state.slice137 = this.state.slice117 & ~this.state.slice137;
        this.state.slice137 = this.state.slice138 ^ this.state.slice137;
        this.state.slice137 = this.state.slice137 & this.state.slice161;
        this.state.slice137 = this.state.slice72 ^ this.state.slice137;
        this.state.slice105 = this.state.slice137 ^ this.state.slice105;
        // slice44 is finished through slice117 and slice161 and XORed with slice76. The complement
        // written next keeps both polarities and replaces whatever slice160 held.
        this.state.slice44 = this.state.slice117 & this.state.slice44;
        this.state.slice44 = this.state.slice154 ^ this.state.slice44;
        this.state.slice44 = this.state.slice161 & ~this.state.slice44;
        this.state.slice44 = this.state.slice160 ^ this.state.slice44;
        this.state.slice44 = this.state.slice44 ^ this.state.slice76;
        this.state.slice160 = ~this.state.slice44;
        // slice122 is finished the same way as slice44, ending with an XOR of slice36 as it stands
        // now, before slice36 is rebuilt further down. slice167 receives the complement.
        this.state.slice122 = this.state.slice117 & ~this.state.slice122;
        this.state.slice122 = this.state.slice179 ^ this.state.slice122;
        this.state.slice122 = this.state.slice161 & ~this.state.slice122;
        this.state.slice122 = this.state.slice167 ^ this.state.slice122;
        this.state.slice122 = this.state.slice122 ^ this.state.slice36;
        this.state.slice167 = ~this.state.slice122;
        this.state.slice74 = this.state.slice74 ^ this.state.slice117;
        this.state.slice52 = this.state.slice74 ^ this.state.slice52;
        this.state.slice147 = this.state.slice132 & this.state.slice147;
        this.state.slice147 = this.state.slice187 ^ this.state.slice147;
        this.state.slice141 = this.state.slice147 ^ this.state.slice141;
        this.state.slice141 = this.state.slice38 | this.state.slice141;
        this.state.slice147 = this.state.slice108 & this.state.slice132;
        this.state.slice147 = this.state.slice132 ^ this.state.slice147;
        this.state.slice147 = this.state.slice147 & ~this.state.slice36;
        this.state.slice147 = this.state.slice93 ^ this.state.slice147;
        this.state.slice147 = this.state.slice187 | this.state.slice147;
        this.state.slice74 = this.state.slice108 & ~this.state.slice132;
        this.state.slice74 = this.state.slice74 & ~this.state.slice36;
        // slice0's old value was already read into slice125 above, so it can now be replaced by
        // (slice132 AND NOT slice0) XOR slice27.
        this.state.slice0 = this.state.slice132 & ~this.state.slice0;
        this.state.slice0 = this.state.slice27 ^ this.state.slice0;
        this.state.slice166 = this.state.slice0 ^ this.state.slice166;
        this.state.slice141 = this.state.slice166 ^ this.state.slice141;
        // slice51 accumulates slice141. slice51 AND NOT slice56 is then stored twice, as slice141
        // and slice166, because each copy is XORed with a different slice5 term later.
        this.state.slice51 = this.state.slice141 ^ this.state.slice51;
        this.state.slice141 = this.state.slice51 & ~this.state.slice56;
        this.state.slice166 = this.state.slice51 & ~this.state.slice56;
        this.state.slice73 = this.state.slice132 & ~this.state.slice73;
        this.state.slice73 = this.state.slice104 ^ this.state.slice73;
        this.state.slice73 = this.state.slice73 & ~this.state.slice30;
        this.state.slice130 = this.state.slice132 & ~this.state.slice130;
        this.state.slice130 = this.state.slice57 ^ this.state.slice130;
        this.state.slice96 = this.state.slice130 ^ this.state.slice96;
        this.state.slice96 = this.state.slice96 & ~this.state.slice38;
        this.state.slice96 = this.state.slice184 ^ this.state.slice96;
        // slice55 accumulates slice96 and then selects between pairs from the slice63 stage. Three
        // of these results are finished by an XOR or accumulate and immediately complemented into
        // a partner field.
        this.state.slice55 = this.state.slice96 ^ this.state.slice55;
        this.state.slice174 = this.state.slice55 & ~this.state.slice174;
        this.state.slice174 = this.state.slice182 ^ this.state.slice174;
        // slice124 is XOR-updated only now, after every earlier reader has used its incoming
        // value. slice174 is then set to its complement.
        this.state.slice124 = this.state.slice174 ^ this.state.slice124;
        this.state.slice174 = ~this.state.slice124;
        this.state.slice64 = this.state.slice55 & this.state.slice64;
        this.state.slice64 = this.state.slice82 ^ this.state.slice64;
        this.state.slice64 = this.state.slice64 ^ this.state.slice187;
        this.state.slice82 = ~this.state.slice64;
        this.state.slice178 = this.state.slice55 & ~this.state.slice178;
        this.state.slice178 = this.state.slice111 ^ this.state.slice178;
        this.state.slice86 = this.state.slice178 ^ this.state.slice86;
        this.state.slice178 = ~this.state.slice86;
        this.state.slice99 = this.state.slice55 & this.state.slice99;
        this.state.slice99 = this.state.slice142 ^ this.state.slice99;
        this.state.slice10 = this.state.slice99 ^ this.state.slice10;
        // slice99 is recycled twice: first for slice132 XOR slice108, which goes into slice85,
        // then for slice93 OR slice132, which later statements mask in several ways.
        this.state.slice99 = this.state.slice132 ^ this.state.slice108;
        this.state.slice85 = this.state.slice99 ^ this.state.slice85;
        this.state.slice99 = this.state.slice93 | this.state.slice132;
        this.state.slice142 = this.state.slice108 & ~this.state.slice99;
        this.state.slice142 = this.state.slice162 ^ this.state.slice142;
        this.state.slice162 = this.state.slice108 & this.state.slice99;
        this.state.slice162 = this.state.slice99 ^ this.state.slice162;
        this.state.slice162 = this.state.slice36 | this.state.slice162;
        this.state.slice162 = this.state.slice142 ^ this.state.slice162;
        this.state.slice18 = this.state.slice99 ^ this.state.slice18;
        this.state.slice18 = this.state.slice18 & ~this.state.slice187;
        this.state.slice18 = this.state.slice162 ^ this.state.slice18;
        // slice108 AND NOT slice99 is recomputed because each copy is XORed with a different
        // partner, slice93 here and slice48 below, and slice36 is applied in opposite senses (AND
        // NOT here, AND below).
        this.state.slice162 = this.state.slice108 & ~this.state.slice99;
        this.state.slice162 = this.state.slice93 ^ this.state.slice162;
        this.state.slice162 = this.state.slice162 & ~this.state.slice36;
        // slice180 still holds slice93 XOR slice108 from where it was parked, and it enters
        // slice158 here.
        this.state.slice162 = this.state.slice180 ^ this.state.slice162;
        this.state.slice158 = this.state.slice162 ^ this.state.slice158;
        this.state.slice162 = this.state.slice108 & ~this.state.slice99;
        this.state.slice162 = this.state.slice48 ^ this.state.slice162;
        this.state.slice162 = this.state.slice162 & this.state.slice36;
        this.state.slice162 = this.state.slice93 ^ this.state.slice162;
        this.state.slice147 = this.state.slice162 ^ this.state.slice147;
        this.state.slice147 = this.state.slice147 | this.state.slice140;
        this.state.slice147 = this.state.slice18 ^ this.state.slice147;
        // slice5 is XOR-updated only now, so every earlier statement read the value from the first
        // chain. The new slice5 is combined below with slice84, slice21, slice51 and slice56 into
        // many one-step functions.
        this.state.slice5 = this.state.slice147 ^ this.state.slice5;
        this.state.slice147 = this.state.slice5 & ~this.state.slice84;
        this.state.slice18 = this.state.slice5 & ~this.state.slice56;
        this.state.slice162 = this.state.slice5 & ~this.state.slice18;
        this.state.slice162 = this.state.slice51 & ~this.state.slice162;
        this.state.slice166 = this.state.slice18 ^ this.state.slice166;
        this.state.slice48 = this.state.slice18 ^ this.state.slice51;
        this.state.slice180 = this.state.slice51 & this.state.slice18;
        this.state.slice142 = this.state.slice51 & this.state.slice18;
        this.state.slice111 = this.state.slice5 & ~this.state.slice84;
        this.state.slice111 = this.state.slice21 ^ this.state.slice111;
        this.state.slice182 = this.state.slice5 & ~this.state.slice21;
        // slice84 OR (slice5 XOR slice21) and (slice5 XOR slice21) AND NOT slice84 are each stored
        // twice, in slice184/slice57 and in slice130/slice104. Each copy is later combined with a
        // different term.
        this.state.slice96 = this.state.slice5 ^ this.state.slice21;
        this.state.slice184 = this.state.slice84 | this.state.slice96;
        this.state.slice130 = this.state.slice96 & ~this.state.slice84;
        this.state.slice57 = this.state.slice84 | this.state.slice96;
        this.state.slice104 = this.state.slice96 & ~this.state.slice84;
        this.state.slice0 = this.state.slice51 & this.state.slice5;
        this.state.slice179 = this.state.slice51 & ~this.state.slice5;
        this.state.slice154 = this.state.slice84 | this.state.slice5;
        this.state.slice154 = this.state.slice96 ^ this.state.slice154;
        // slice96 = slice21 OR slice5, then in place slice96 AND NOT slice21, which equals slice5
        // AND NOT slice21. slice137 is slice84 OR the first form, XORed with the second.
        this.state.slice96 = this.state.slice21 | this.state.slice5;
        this.state.slice137 = this.state.slice84 | this.state.slice96;
        this.state.slice96 = this.state.slice96 & ~this.state.slice21;
        this.state.slice72 = this.state.slice84 | this.state.slice96;
        this.state.slice137 = this.state.slice96 ^ this.state.slice137;
        this.state.slice96 = this.state.slice51 & this.state.slice5;
        this.state.slice138 = this.state.slice51 & ~this.state.slice5;
        // slice19 = slice56 OR slice5. slice181 = (slice51 AND NOT slice19) XOR slice56, and
        // slice183 keeps the unmasked slice51 AND NOT slice19.
        this.state.slice19 = this.state.slice56 | this.state.slice5;
        this.state.slice163 = this.state.slice19 ^ this.state.slice51;
        this.state.slice181 = this.state.slice51 & ~this.state.slice19;
        this.state.slice181 = this.state.slice56 ^ this.state.slice181;
        this.state.slice183 = this.state.slice51 & ~this.state.slice19;
        this.state.slice141 = this.state.slice19 ^ this.state.slice141;
        this.state.slice141 = this.state.slice97 & ~this.state.slice141;
        this.state.slice19 = this.state.slice51 & ~this.state.slice5;
        this.state.slice19 = this.state.slice18 ^ this.state.slice19;
        // slice114 = slice5 AND slice21, and slice144 = slice21 AND NOT slice114, which equals
        // slice21 AND NOT slice5. slice139, held as slice84 OR slice21 since the slice34 stage,
        // absorbs slice114.
        this.state.slice114 = this.state.slice5 & this.state.slice21;
        this.state.slice144 = this.state.slice21 & ~this.state.slice114;
        this.state.slice184 = this.state.slice144 ^ this.state.slice184;
        this.state.slice104 = this.state.slice144 ^ this.state.slice104;
        this.state.slice98 = this.state.slice84 | this.state.slice144;
        this.state.slice98 = this.state.slice144 ^ this.state.slice98;
        this.state.slice139 = this.state.slice114 ^ this.state.slice139;
        // slice114 is reused for slice56 AND NOT slice5, and slice125 = slice114 OR slice5 then
        // equals slice56 OR slice5.
        this.state.slice114 = this.state.slice56 & ~this.state.slice5;
        this.state.slice144 = this.state.slice51 & ~this.state.slice114;
        this.state.slice162 = this.state.slice114 ^ this.state.slice162;
        this.state.slice96 = this.state.slice114 ^ this.state.slice96;
        this.state.slice142 = this.state.slice114 ^ this.state.slice142;
        this.state.slice125 = this.state.slice114 | this.state.slice5;
        this.state.slice180 = this.state.slice125 ^ this.state.slice180;
        this.state.slice144 = this.state.slice125 ^ this.state.slice144;
        this.state.slice144 = this.state.slice97 & this.state.slice144;
        this.state.slice125 = this.state.slice51 & ~this.state.slice114;
        this.state.slice125 = this.state.slice114 ^ this.state.slice125;
        this.state.slice70 = this.state.slice51 & this.state.slice114;
        this.state.slice70 = this.state.slice18 ^ this.state.slice70;
        this.state.slice138 = this.state.slice114 ^ this.state.slice138;
        this.state.slice157 = this.state.slice114 ^ this.state.slice51;
        this.state.slice88 = this.state.slice51 & this.state.slice5;
        this.state.slice88 = this.state.slice56 ^ this.state.slice88;
        this.state.slice87 = this.state.slice56 ^ this.state.slice5;
        this.state.slice43 = this.state.slice51 & this.state.slice87;
        this.state.slice43 = this.state.slice56 ^ this.state.slice43;
        this.state.slice92 = this.state.slice87 ^ this.state.slice51;
        this.state.slice179 = this.state.slice87 ^ this.state.slice179;
        this.state.slice87 = this.state.slice21 & ~this.state.slice5;
        this.state.slice147 = this.state.slice87 ^ this.state.slice147;
        this.state.slice69 = this.state.slice5 ^ this.state.slice84;
        // slice99 holds slice93 OR slice132 here, so slice99 AND NOT slice132 equals slice93 AND
        // NOT slice132. That value stays in slice99 for the slice185 chain at the end.
        this.state.slice99 = this.state.slice99 & ~this.state.slice132;
        // slice36 is rebuilt from its own value only now, after slice122 and the slice108 groups
        // have read its incoming value. The result accumulates into slice115.
        this.state.slice36 = this.state.slice36 | this.state.slice99;
        this.state.slice36 = this.state.slice133 ^ this.state.slice36;
        this.state.slice36 = this.state.slice36 & ~this.state.slice187;
        this.state.slice133 = this.state.slice108 & ~this.state.slice132;
        this.state.slice133 = this.state.slice132 ^ this.state.slice133;
        this.state.slice153 = this.state.slice133 ^ this.state.slice153;
        this.state.slice36 = this.state.slice153 ^ this.state.slice36;
        this.state.slice36 = this.state.slice36 & ~this.state.slice140;
        this.state.slice36 = this.state.slice158 ^ this.state.slice36;
        this.state.slice115 = this.state.slice36 ^ this.state.slice115;
        // From slice89 and slice115 this group stores AND NOT (slice36, slice133, slice109), XOR
        // (slice158) and OR (slice153, slice118). slice35 = slice89 XOR (slice89 AND NOT slice115)
        // equals slice89 AND slice115 before it meets slice112 and slice134. Lane slice89=1,
        // slice115=1 gives 0, 0, 1 and 1.
        this.state.slice36 = this.state.slice89 & ~this.state.slice115;
        this.state.slice158 = this.state.slice89 ^ this.state.slice115;
        this.state.slice153 = this.state.slice115 | this.state.slice89;
        this.state.slice133 = this.state.slice89 & ~this.state.slice115;
        this.state.slice118 = this.state.slice115 | this.state.slice89;
        this.state.slice109 = this.state.slice89 & ~this.state.slice115;
        this.state.slice35 = this.state.slice89 & ~this.state.slice115;
        this.state.slice35 = this.state.slice89 ^ this.state.slice35;
        this.state.slice35 = this.state.slice35 & this.state.slice112;
        this.state.slice35 = this.state.slice134 & ~this.state.slice35;
        this.state.slice78 = this.state.slice132 & ~this.state.slice78;
        this.state.slice78 = this.state.slice27 ^ this.state.slice78;
        this.state.slice73 = this.state.slice78 ^ this.state.slice73;
        this.state.slice73 = this.state.slice73 | this.state.slice38;
        this.state.slice73 = this.state.slice156 ^ this.state.slice73;
        // slice29 is XOR-updated only now, so earlier statements saw its incoming value. The new
        // slice29 is combined below with slice7, slice37, slice45, slice53 and the slice5/slice84
        // terms.
        this.state.slice29 = this.state.slice73 ^ this.state.slice29;
        this.state.slice73 = this.state.slice71 & ~this.state.slice29;
        this.state.slice73 = this.state.slice37 ^ this.state.slice73;
        this.state.slice73 = this.state.slice45 | this.state.slice73;
        // (slice172 AND NOT slice29) XOR slice172 equals slice172 AND slice29. Lane slice172=1,
        // slice29=0 gives 1 XOR 1 = 0, and slice29=1 gives 0 XOR 1 = 1.
        this.state.slice156 = this.state.slice172 & ~this.state.slice29;
        this.state.slice156 = this.state.slice172 ^ this.state.slice156;
        this.state.slice78 = this.state.slice156 & ~this.state.slice45;
        this.state.slice182 = this.state.slice182 & this.state.slice29;
        this.state.slice182 = this.state.slice98 ^ this.state.slice182;
        this.state.slice182 = this.state.slice37 & this.state.slice182;
        this.state.slice27 = this.state.slice29 | this.state.slice71;
        this.state.slice27 = this.state.slice7 ^ this.state.slice27;
        this.state.slice27 = this.state.slice45 & ~this.state.slice27;
        this.state.slice130 = this.state.slice29 & ~this.state.slice130;
        this.state.slice130 = this.state.slice137 ^ this.state.slice130;
        this.state.slice137 = this.state.slice101 & ~this.state.slice29;
        // (slice29 OR slice37) XOR slice37 equals slice29 AND NOT slice37. slice151 is XORed into
        // slice78 and slice148 before slice45 is masked out of it in place.
        this.state.slice151 = this.state.slice29 | this.state.slice37;
        this.state.slice151 = this.state.slice37 ^ this.state.slice151;
        this.state.slice78 = this.state.slice151 ^ this.state.slice78;
        this.state.slice148 = this.state.slice151 ^ this.state.slice148;
        this.state.slice148 = this.state.slice53 & ~this.state.slice148;
        this.state.slice148 = this.state.slice78 ^ this.state.slice148;
        this.state.slice151 = this.state.slice151 & ~this.state.slice45;
        // slice78 = slice29 OR slice7, and slice45 AND NOT slice78 is formed three times, each
        // copy XORed with a different term: slice101, slice137 and slice37. The last copy
        // overwrites slice78 itself, so it must come after the other two.
        this.state.slice78 = this.state.slice29 | this.state.slice7;
        this.state.slice110 = this.state.slice45 & ~this.state.slice78;
        this.state.slice110 = this.state.slice101 ^ this.state.slice110;
        this.state.slice110 = this.state.slice53 & this.state.slice110;
        this.state.slice13 = this.state.slice45 & ~this.state.slice78;
        this.state.slice13 = this.state.slice137 ^ this.state.slice13;
        this.state.slice110 = this.state.slice13 ^ this.state.slice110;
        this.state.slice78 = this.state.slice45 & ~this.state.slice78;
        this.state.slice78 = this.state.slice37 ^ this.state.slice78;
        this.state.slice78 = this.state.slice53 & ~this.state.slice78;
        this.state.slice68 = this.state.slice29 | this.state.slice68;
        this.state.slice68 = this.state.slice71 ^ this.state.slice68;
        this.state.slice127 = this.state.slice68 ^ this.state.slice127;
        this.state.slice78 = this.state.slice127 ^ this.state.slice78;
        // slice127 is recycled for slice175 XOR slice29, where slice175 still holds slice7 XOR
        // slice37.
        this.state.slice127 = this.state.slice175 ^ this.state.slice29;
        this.state.slice151 = this.state.slice127 ^ this.state.slice151;
        this.state.slice184 = this.state.slice184 & ~this.state.slice29;
        this.state.slice184 = this.state.slice98 ^ this.state.slice184;
        this.state.slice184 = this.state.slice37 & ~this.state.slice184;
        this.state.slice98 = this.state.slice94 & ~this.state.slice29;
        this.state.slice98 = this.state.slice172 ^ this.state.slice98;
        this.state.slice102 = this.state.slice98 ^ this.state.slice102;
        this.state.slice102 = this.state.slice53 & this.state.slice102;
        this.state.slice73 = this.state.slice98 ^ this.state.slice73;
        this.state.slice94 = this.state.slice94 & ~this.state.slice29;
        this.state.slice94 = this.state.slice45 & ~this.state.slice94;
        this.state.slice94 = this.state.slice127 ^ this.state.slice94;
        // slice111 = (slice29 AND slice111) XOR slice69 uses the old slice69, which is slice5 XOR
        // slice84, before slice69 is reassigned to slice45 OR slice29.
        this.state.slice111 = this.state.slice29 & this.state.slice111;
        this.state.slice111 = this.state.slice69 ^ this.state.slice111;
        this.state.slice69 = this.state.slice45 | this.state.slice29;
        this.state.slice102 = this.state.slice69 ^ this.state.slice102;
        this.state.slice57 = this.state.slice29 | this.state.slice57;
        this.state.slice57 = this.state.slice87 ^ this.state.slice57;
        this.state.slice57 = this.state.slice37 & this.state.slice57;
        this.state.slice57 = this.state.slice111 ^ this.state.slice57;
        this.state.slice87 = this.state.slice29 & this.state.slice87;
        this.state.slice87 = this.state.slice72 ^ this.state.slice87;
        this.state.slice87 = this.state.slice37 & ~this.state.slice87;
        this.state.slice87 = this.state.slice130 ^ this.state.slice87;
        this.state.slice130 = this.state.slice172 & ~this.state.slice29;
        this.state.slice130 = this.state.slice175 ^ this.state.slice130;
        this.state.slice130 = this.state.slice130 & ~this.state.slice45;
        this.state.slice130 = this.state.slice156 ^ this.state.slice130;
        this.state.slice130 = this.state.slice53 & ~this.state.slice130;
        this.state.slice147 = this.state.slice29 & this.state.slice147;
        this.state.slice147 = this.state.slice154 ^ this.state.slice147;
        this.state.slice184 = this.state.slice147 ^ this.state.slice184;
        this.state.slice104 = this.state.slice29 & ~this.state.slice104;
        this.state.slice104 = this.state.slice139 ^ this.state.slice104;
        this.state.slice182 = this.state.slice104 ^ this.state.slice182;
        this.state.slice104 = this.state.slice71 & ~this.state.slice29;
        this.state.slice104 = this.state.slice101 ^ this.state.slice104;
        this.state.slice104 = this.state.slice104 & ~this.state.slice45;
        this.state.slice104 = this.state.slice127 ^ this.state.slice104;
        this.state.slice130 = this.state.slice104 ^ this.state.slice130;
        // slice175 = (slice29 OR slice175) XOR slice71 is the last value slice175 takes here, and
        // it reaches slice27.
        this.state.slice175 = this.state.slice29 | this.state.slice175;
        this.state.slice175 = this.state.slice71 ^ this.state.slice175;
        this.state.slice27 = this.state.slice175 ^ this.state.slice27;
        this.state.slice27 = this.state.slice53 & ~this.state.slice27;
        this.state.slice27 = this.state.slice151 ^ this.state.slice27;
        // (slice7 AND NOT slice29) XOR slice7 equals slice7 AND slice29. slice45 is masked out of
        // it, slice29 XORed in, and slice53 ANDed with it, before it is XORed with slice73 in
        // place.
        this.state.slice151 = this.state.slice7 & ~this.state.slice29;
        this.state.slice151 = this.state.slice7 ^ this.state.slice151;
        this.state.slice151 = this.state.slice151 & ~this.state.slice45;
        this.state.slice151 = this.state.slice29 ^ this.state.slice151;
        this.state.slice151 = this.state.slice53 & this.state.slice151;
        this.state.slice151 = this.state.slice73 ^ this.state.slice151;
        // slice172 is narrowed in place to slice7 AND NOT slice37 AND NOT slice29 AND slice45.
        // Then slice53 AND NOT that is taken and XORed with slice94.
        this.state.slice172 = this.state.slice172 & ~this.state.slice29;
        this.state.slice172 = this.state.slice172 & this.state.slice45;
        this.state.slice172 = this.state.slice53 & ~this.state.slice172;
        this.state.slice172 = this.state.slice94 ^ this.state.slice172;
        // slice94 is recycled for slice108 AND (slice93 AND NOT slice132), which is XORed into
        // both slice185 and slice74.
        this.state.slice94 = this.state.slice93 & ~this.state.slice132;
        this.state.slice94 = this.state.slice108 & this.state.slice94;
        this.state.slice185 = this.state.slice94 ^ this.state.slice185;
        this.state.slice185 = this.state.slice187 | this.state.slice185;
        this.state.slice185 = this.state.slice99 ^ this.state.slice185;
        this.state.slice185 = this.state.slice185 & ~this.state.slice140;
        this.state.slice74 = this.state.slice94 ^ this.state.slice74;
        this.state.slice74 = this.state.slice187 | this.state.slice74;
        this.state.slice74 = this.state.slice85 ^ this.state.slice74;
        this.state.slice185 = this.state.slice74 ^ this.state.slice185;
        // slice23 accumulates the finished slice185 chain. That chain includes slice99 (slice93
        // AND NOT slice132), the OR with slice187, and the NOT slice140 mask.
        this.state.slice23 = this.state.slice185 ^ this.state.slice23;
        // The last statement narrows slice91, which still holds slice154 XOR slice5 as they stood
        // when it was set, to slice33 AND NOT slice91. No statement in this method writes slice33,
        // so this reads its incoming value.
        this.state.slice91 = this.state.slice33 & ~this.state.slice91;
    }
}
