/*
 * A mutable holder of over five hundred 64-bit fields, with no methods and no constructor, so
 * every field of a new instance starts at zero. The fields are package-private and final-class, so
 * only code in this package reads or writes them and nothing can subclass it. Any code holding the
 * same instance sees the others' writes, because the values live in the object and are not copied.
 * The fields are neither volatile nor guarded by a lock, so use from more than one thread needs
 * outside synchronization.
 */
package unnamed;

/**
 * The words that the bitsliced transforms read and write in place.
 */
final class CipherState {
    /**
     * At 8 bytes a field, each instance carries a bit over 4 KB of field data.
     */
    long A, B, D, E, F, G, H, I, J, K;
    long L, M, N, O, P, Q, R, S, T, U;
    long V, W, Y, Z, a, aA, aB, aC, aD, aE;
    long aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP;
    long aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    long aa, ab, ac, ad, ae, af, ag, ah, ai, aj;
    long ak, al, am, an, ao, ap, aq, ar, as, at;
    long au, av, aw, ax, ay, az, b, bA, bB, bC;
    long bD, bE, bG, bH, bI, bJ, bK, bL, bM, bN;
    long bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX;
    long bY, bZ, ba, bb, bc, bd, be, bf, bg, bh;
    long bi, bj, bk, bl, bm, bn, bo, bp, bq, br;
    long bs, bu, bv, bw, bx, by, bz, c, cA, cB;
    long cC, cD, cE, cF, cG, ca, cb, cc, cd, ce;
    long cf, cg, ch, ci, cj, ck, cl, cm, cn, co;
    long cp, cq, cr, cs, ct, cu, cv, cw, cx, cy;
    long cz, d, e, g, h, i, j, k, l, m;
    /**
     * Numbered names run in string order, so slice10 and slice100 come right after slice1.
     */
    long n, o, p, q, r, s, slice0, slice1, slice10, slice100;
    long slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108, slice109, slice11;
    long slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118, slice119;
    long slice12, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128;
    long slice129, slice13, slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137;
    long slice138, slice139, slice14, slice140, slice141, slice142, slice143, slice144, slice145, slice146;
    long slice147, slice148, slice149, slice15, slice150, slice151, slice152, slice153, slice154, slice155;
    long slice156, slice157, slice158, slice159, slice16, slice160, slice161, slice162, slice163, slice164;
    long slice165, slice166, slice167, slice168, slice17, slice171, slice172, slice173, slice174, slice175;
    long slice176, slice177, slice178, slice179, slice18, slice180, slice181, slice182, slice183, slice184;
    long slice185, slice186, slice187, slice19, slice2, slice20, slice21, slice22, slice23, slice24;
    long slice25, slice26, slice27, slice28, slice29, slice3, slice30, slice31, slice32, slice33;
    long slice34, slice35, slice36, slice37, slice38, slice39, slice4, slice40, slice41, slice42;
    long slice43, slice44, slice45, slice46, slice47, slice48, slice49, slice5, slice50, slice51;
    long slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice6, slice60;
    long slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice7;
    long slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79;
    long slice8, slice80, slice81, slice82, slice83, slice84, slice85, slice86, slice87, slice88;
    long slice89, slice9, slice90, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
    long slice98, slice99, t, v, w, w0, w1, w10, w100, w101;
    long w102, w103, w104, w105, w106, w107, w108, w109, w11, w110;
    long w111, w112, w113, w114, w115, w116, w117, w118, w119, w12;
    long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129;
    long w13, w130, w131, w132, w133, w134, w135, w136, w137, w138;
    long w139, w14, w140, w141, w142, w143, w144, w145, w146, w147;
    long w148, w149, w150, w151, w152, w153, w154, w155, w156, w157;
    long w158, w159, w16, w160, w161, w162, w163, w164, w17, w18;
    long w2, w20, w21, w22, w23, w24, w25, w26, w27, w28;
    long w29, w3, w30, w31, w32, w33, w34, w35, w36, w37;
    long w38, w39, w4, w40, w41, w42, w43, w44, w45, w46;
    long w47, w49, w5, w50, w51, w52, w53, w54, w55, w56;
    long w58, w59, w6, w60, w61, w62, w63, w64, w65, w66;
    long w67, w68, w69, w70, w71, w72, w73, w74, w75, w76;
    long w77, w78, w79, w8, w80, w81, w82, w83, w84, w85;
    long w86, w87, w88, w89, w9, w90, w91, w92, w93, w94;
    long w95, w96, w97, w98, w99, x, y, z;
}
