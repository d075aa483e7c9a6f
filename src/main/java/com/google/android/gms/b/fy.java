/*
 * Implements the fr interface with a single method that rewrites many fields of a shared fp object
 * in place, using one long run of AND, OR, XOR and NOT steps with no branches. The byte arrays
 * passed to that method are ignored. All input and output travel through the fp fields, so each
 * call depends on the state left by earlier code and decides what later code reads. Many fields
 * are first read as held values and then overwritten as scratch, so the statement order is part of
 * the computation and cannot be rearranged. There is no loop, branch or exception path apart from
 * a null state, so every call does the same fixed work.
 */
package com.google.android.gms.b;

/**
 * Package-private and final, it holds no state of its own beyond the shared reference, so two
 * instances built on the same fp act on the same fields.
 */
final class fy implements fr {
    /**
     * Object whose fields a() both reads and writes; it is set once in the constructor and never
     * reassigned here.
     */
    final fp a;

    /**
     * Stores the given reference, not a copy, so every change a() makes is seen by any other code
     * holding the same object. A null argument is accepted here and only fails with a
     * NullPointerException at the first field access in a().
     */
    fy(fp state) {
        a = state;
    }

    // Mixes the shared state's fields with a fixed sequence of bitwise operations; the arguments are not used.
    @Override
    public void a(byte[] roundKey, byte[] block) {
        // Caching the reference in a local only shortens the code; each write still lands in the
        // shared object and is seen by the next statement. Because only &, |, ^ and ~ are used,
        // bit k of every result depends only on bit k of the inputs, so each bit position is an
        // independent one-bit computation.
        fp s = this.a;
        s.ap &= ~s.I;
        s.ap ^= s.bJ;
        s.ap |= s.bb;
        s.ap ^= s.ar;
        // The finished ap is folded into am, and am into T, so T carries the effect of the opening
        // steps; T is read again far below with this value.
        s.am ^= s.ap;
        s.T ^= s.am;
        // bk and then aS are built the same way. R ends as old R XOR the new aS, so XORing the
        // same aS in again would restore R.
        s.bk |= s.c;
        s.bk ^= s.aQ;
        s.bk |= s.I;
        s.bk ^= s.bW;
        s.aS ^= s.bk;
        s.aS &= s.k;
        s.aS ^= s.bL;
        s.R ^= s.aS;
        s.aA ^= s.bm;
        // E absorbs the just-updated aA before aA is overwritten on the next line; swapping the
        // two lines would feed E the value E & a instead.
        s.E ^= s.aA;
        // From here aA holds E & a. For E=1 and a=1, aA=1; bW below becomes a & ~aA, which equals
        // a & ~E, so a=1 and E=0 give bW=1.
        s.aA = s.E & s.a;
        s.bm = s.ak & ~s.aA;
        s.aS = s.ak & s.aA;
        s.bL = s.ak & s.aA;
        s.bL = s.ac & ~s.bL;
        s.bk = s.ac & s.aA;
        s.bW = s.a & ~s.aA;
        // ak & ~bW is copied into aQ, am, ap and finally bW itself, and each copy is then changed
        // differently. bW is overwritten last so that the three earlier reads still see bW = a &
        // ~aA.
        s.aQ = s.ak & ~s.bW;
        s.am = s.ak & ~s.bW;
        s.am ^= s.E;
        s.ap = s.ak & ~s.bW;
        s.ap ^= s.aA;
        s.ap |= s.ac;
        s.bW = s.ak & ~s.bW;
        // bJ is finished before ar is recomputed, because its last XOR needs the first ar; after
        // that, ar is free to be overwritten.
        s.ar = s.E | s.ce;
        s.ar ^= s.ch;
        s.ar ^= s.M;
        s.bJ = s.be & ~s.E;
        s.bJ &= s.M;
        s.bJ ^= s.ch;
        s.bJ &= ~s.g;
        s.bJ ^= s.ar;
        s.ar = s.ce & ~s.E;
        s.ar ^= s.ah;
        s.ar &= s.M;
        // aT starts as E | a and is reassigned below, first to bm ^ ac and then to E ^ a. Each
        // read takes the most recent assignment above it.
        s.aT = s.E | s.a;
        s.aJ = s.ak & ~s.aT;
        s.aJ ^= s.aT;
        s.aJ = s.ac & ~s.aJ;
        s.bh = s.ak & s.aT;
        s.bh ^= s.E;
        s.bk ^= s.bh;
        s.bk |= s.M;
        s.bh &= s.ac;
        s.cg = s.aT | s.ac;
        s.bm ^= s.aT;
        s.aT = s.bm ^ s.ac;
        // s holds E & ~a, the bits of E not in a; for example E=1 and a=0 give s=1. It feeds bW,
        // bA, aS and bm before being narrowed by ak.
        s.s = s.E & ~s.a;
        s.bW ^= s.s;
        s.bW &= ~s.ac;
        s.bW ^= s.bX;
        s.bA = s.s ^ s.ak;
        s.bh ^= s.bA;
        s.bA = s.s & ~s.ac;
        s.bA ^= s.bm;
        s.bA |= s.M;
        s.aS ^= s.s;
        s.bm = s.ak & s.s;
        s.bm ^= s.aA;
        s.bm = s.ac & ~s.bm;
        s.bm ^= s.aS;
        s.bm &= ~s.M;
        s.bm ^= s.aT;
        s.s &= s.ak;
        s.aT = s.E ^ s.a;
        s.s ^= s.aT;
        s.ap ^= s.s;
        s.ap &= ~s.M;
        s.aS = s.ak & s.aT;
        s.aS ^= s.aA;
        s.aV = s.ak & ~s.aT;
        s.aV ^= s.aA;
        // aA is rebuilt from ai, E, M and g by alternately masking and XORing E back in. It is
        // then kept only where o is set and that result is clear.
        s.aA = s.ai & ~s.E;
        s.aA ^= s.ai;
        s.aA &= s.M;
        s.aA ^= s.E;
        s.aA &= ~s.g;
        s.aA ^= s.E;
        s.aA = s.o & ~s.aA;
        // bR = a & ~E mirrors s above, holding the bits of a not in E, and is the common input for
        // the bO, ao and aV chains that follow.
        s.bR = s.a & ~s.E;
        s.bO = s.ak & s.bR;
        s.ao = s.ac & ~s.bO;
        s.ao ^= s.am;
        s.ao |= s.M;
        s.ao ^= s.bh;
        s.bO &= s.ac;
        s.bO ^= s.aV;
        s.aV = s.ak & s.bR;
        s.aV ^= s.aT;
        s.bL = s.aV ^ s.bL;
        s.bL |= s.M;
        s.aV = (s.ak & s.bR);
        s.aV ^= s.bR;
        s.aV &= s.ac;
        s.aV ^= s.s;
        s.bA = s.aV ^ s.bA;
        s.bA &= s.U;
        s.bA = s.ao ^ s.bA;
        // br takes bA, and cf, ay and the new bA read this updated br right away, so those lines
        // must stay after it.
        s.br = s.bA ^ s.br;
        s.cf |= s.br;
        s.ay &= ~s.br;
        s.bA = s.br | s.cb;
        s.ao = (s.ac & s.bR);
        s.ao ^= s.bX;
        s.ao &= ~s.M;
        s.ao = s.bO ^ s.ao;
        s.ao = s.U & ~s.ao;
        s.ao = s.bm ^ s.ao;
        // j is updated with ao; the block that follows derives its temporaries from this new j
        // together with bE, bl and aL.
        s.j ^= s.ao;
        s.ao = s.j & s.bE;
        s.bm = s.ao & ~s.bl;
        s.bO = s.ao & ~s.bl;
        s.bH ^= s.ao;
        s.ao = s.j & ~s.bE;
        s.bX = s.ao & ~s.bl;
        s.bX ^= s.ao;
        s.aV = s.ao ^ s.bl;
        s.s = s.aL & ~s.aV;
        s.aT = s.aL & s.aV;
        s.aT ^= s.bH;
        s.ao &= s.aL;
        s.ao = s.bX ^ s.ao;
        // bX = bE ^ j is then folded into bV; bE=1 and j=1 give 0, so bV keeps its value at that
        // bit.
        s.bX = s.bE ^ s.j;
        s.bH = s.bX & ~s.aL;
        s.bV ^= s.bX;
        s.bh = s.aL & s.bV;
        s.am = s.aL & ~s.bV;
        s.am ^= s.j;
        s.aw = s.bE | s.j;
        s.bu = s.aw & ~s.j;
        s.bN = s.aL | s.bu;
        s.bN ^= s.aV;
        s.ci ^= s.bu;
        s.bu = s.ci & s.aL;
        s.bu ^= s.j;
        s.ci &= s.aL;
        s.bm ^= s.aw;
        s.ci ^= s.bm;
        s.aI ^= s.aw;
        s.aI &= ~s.aL;
        s.bm = s.j & ~s.bl;
        s.bm ^= s.bE;
        s.bm &= ~s.aL;
        s.bm ^= s.bV;
        s.bV = s.bE & ~s.j;
        s.bO ^= s.bV;
        s.s ^= s.bO;
        s.bO = s.bV & ~s.bl;
        s.bO ^= s.aw;
        s.bh ^= s.bO;
        s.bH ^= s.bO;
        s.bV &= ~s.bl;
        s.bV ^= s.j;
        s.cc ^= s.bV;
        s.bV = s.j ^ s.bl;
        s.bV = s.aL | s.bV;
        s.bV = s.bX ^ s.bV;
        // aQ is finished with bR and ac and merged into ap; only then is aQ free to be rebuilt
        // from bw and E.
        s.aQ ^= s.bR;
        s.aQ &= s.ac;
        s.aQ = s.aS ^ s.aQ;
        s.ap = s.aQ ^ s.ap;
        s.aQ = s.bw ^ s.E;
        s.aQ &= ~s.M;
        s.aQ = s.bw ^ s.aQ;
        s.aQ = s.g | s.aQ;
        s.bw = s.ai & ~s.E;
        s.an ^= s.bw;
        s.an = s.g | s.an;
        s.aS = (s.bw & s.M);
        s.aS = s.ch ^ s.aS;
        s.aS = s.g | s.aS;
        s.aS = s.bw ^ s.aS;
        s.aS = s.o & s.aS;
        s.aS = s.bJ ^ s.aS;
        // aS now includes H's entry value, because H is not overwritten until much further down.
        // Every value derived below from aS, P, af and d inherits this.
        s.aS = s.aS ^ s.H;
        s.ci &= ~s.aS;
        s.ci = s.bH ^ s.ci;
        // bH = aS & ~P, then bH ^= af. With aS=1, P=0 and af=1 this gives bH=1 and then 0, so n is
        // unchanged at that bit.
        s.bH = s.aS & ~s.P;
        s.bJ = s.af & s.bH;
        s.bH ^= s.af;
        s.n ^= s.bH;
        s.cc |= s.aS;
        s.bH = s.P | s.aS;
        s.bw = s.af & ~s.bH;
        s.bw ^= s.aS;
        s.bw &= s.d;
        s.ch = s.af & s.bH;
        s.bR = s.af & ~s.bH;
        s.bX = s.d & ~s.bR;
        s.bX = s.by ^ s.bX;
        s.by = s.bH & ~s.aS;
        s.bO = s.bH ^ s.af;
        s.aw = s.d | s.bO;
        s.bB = s.bH ^ s.bB;
        s.bw ^= s.bB;
        s.bB = s.aS & s.P;
        s.aV = s.d | s.bB;
        s.aW = s.bB ^ s.af;
        s.aW ^= s.d;
        s.bI = s.aS & ~s.bB;
        s.bJ = s.bI ^ s.bJ;
        s.au = s.bI ^ s.au;
        s.au |= s.d;
        s.au = s.af ^ s.au;
        s.bU = s.bI ^ s.bU;
        s.bI = s.d & ~s.bU;
        s.bc = s.P ^ s.aS;
        s.ch = s.bc ^ s.ch;
        s.ch |= s.d;
        s.bZ = s.af & s.bc;
        s.bZ = s.bB ^ s.bZ;
        s.bZ &= ~s.d;
        s.bZ = s.bU ^ s.bZ;
        s.bU = s.af & s.bc;
        s.bU = s.by ^ s.bU;
        s.bU = s.d & ~s.bU;
        s.bc = s.af & ~s.bc;
        s.bc = s.bH ^ s.bc;
        s.bc |= s.d;
        s.bc = s.bR ^ s.bc;
        // aB is updated with aS and used at once for ch and bx; much later it is recomputed as
        // scratch from Y, e and z.
        s.aB ^= s.aS;
        s.ch = s.aB ^ s.ch;
        s.bx = s.aB ^ s.bx;
        s.bu |= s.aS;
        s.bu = s.ao ^ s.bu;
        s.ao = s.d & ~s.aS;
        s.ao = s.bJ ^ s.ao;
        s.s = s.s & ~s.aS;
        s.s = s.aT ^ s.s;
        s.am &= ~s.aS;
        s.am = s.bV ^ s.am;
        s.bV = s.af & ~s.aS;
        s.bV ^= s.aS;
        s.bU = s.bV ^ s.bU;
        s.bV |= s.d;
        s.bh &= ~s.aS;
        s.bh = s.bm ^ s.bh;
        s.aI |= s.aS;
        s.aI = s.bN ^ s.aI;
        // bN, ah, at and ax form a further chain over E, M, g, be and ai. ax is rebuilt only after
        // its earlier value has been merged into ah.
        s.bN = s.ax & ~s.E;
        s.bN = s.ah ^ s.bN;
        s.ah = s.bN & s.M;
        s.at = s.bN ^ s.at;
        s.bN = s.be & ~s.E;
        s.bN = s.ce ^ s.bN;
        s.ah = s.bN ^ s.ah;
        s.ah = s.g | s.ah;
        s.ax = s.ax & ~s.E;
        s.ax = s.be ^ s.ax;
        s.ax = s.ax & s.M;
        // ce = E ^ ak reads ak before ak is updated further down, so cg, bL, aJ and bk all see the
        // entry value of ak.
        s.ce = s.E ^ s.ak;
        s.cg = s.ce ^ s.cg;
        s.bL = s.cg ^ s.bL;
        s.aJ = s.ce ^ s.aJ;
        s.bk = s.aJ ^ s.bk;
        s.bk = s.U & ~s.bk;
        s.bk = s.ap ^ s.bk;
        // l takes the finished bk; bk is then reused as (E | ai) ^ aO before aO is itself
        // overwritten.
        s.l = s.bk ^ s.l;
        s.bk = s.E | s.ai;
        s.bk = s.aO ^ s.bk;
        s.ar = s.bk ^ s.ar;
        s.ax = s.bk ^ s.ax;
        s.ah = s.ax ^ s.ah;
        s.ax = s.E | s.ai;
        s.ax = s.w ^ s.ax;
        s.ax &= ~s.M;
        s.ax = s.g | s.ax;
        s.ax = s.ar ^ s.ax;
        s.ax = s.o & ~s.ax;
        s.ar = s.E | s.be;
        s.ar = s.M & s.ar;
        s.ar = s.bN ^ s.ar;
        s.aQ = s.ar ^ s.aQ;
        s.aA = s.aQ ^ s.aA;
        // D is updated once here and becomes the main input for the chain with T, L, br, bj, bP
        // and bd. The T read next is the value set near the top.
        s.D = s.aA ^ s.D;
        s.aA = s.T ^ s.D;
        s.aR = s.D | s.aR;
        s.aR = s.av ^ s.aR;
        s.av = s.aR & ~s.br;
        s.aR = s.br & ~s.aR;
        s.bj &= ~s.D;
        s.bj ^= s.bg;
        s.av = s.bj ^ s.av;
        s.I ^= s.av;
        s.aR = s.bj ^ s.aR;
        s.bT ^= s.aR;
        s.bP &= ~s.D;
        s.bP ^= s.aH;
        s.aH = s.bP & ~s.br;
        s.bP = s.br & ~s.bP;
        s.aR = s.T & ~s.D;
        s.bj = s.aR & ~s.L;
        s.av = s.aR & ~s.L;
        s.bg = s.T & s.D;
        s.aQ = s.D & ~s.bg;
        s.ar = s.L | s.aQ;
        s.bN = s.D | s.T;
        s.bN &= ~s.D;
        s.bd = s.D | s.bd;
        s.bd ^= s.bq;
        s.aH = s.bd ^ s.aH;
        // ak and aa are updated here, after every earlier read of ak has used its entry value.
        s.ak ^= s.aH;
        s.bP = s.bd ^ s.bP;
        s.aa ^= s.bP;
        s.bP = s.D & ~s.T;
        s.bs = s.E ^ s.bs;
        s.aq ^= s.bs;
        s.aq &= ~s.M;
        s.aq = s.bW ^ s.aq;
        s.aq = s.U & s.aq;
        s.aq = s.bL ^ s.aq;
        // aj is updated and combined below with p, x, F, h and N. Temporaries such as bd, aJ and
        // bK are assigned several times, and each read takes the latest assignment.
        s.aj ^= s.aq;
        s.aq = s.F | s.aj;
        s.bL = s.p & ~s.aj;
        s.bW = s.p & ~s.aj;
        s.bs = s.p & s.aj;
        s.bs = s.F & ~s.bs;
        s.bD ^= s.aj;
        s.bd = s.aj & ~s.x;
        s.aH = s.p & s.bd;
        s.bq = s.aj & ~s.bd;
        s.bk = s.F & ~s.bq;
        s.aO = s.p & ~s.bd;
        s.aO ^= s.bd;
        s.ap = s.aj & s.x;
        s.aJ = s.ap ^ s.p;
        s.aq ^= s.aJ;
        s.aJ &= s.F;
        s.ce = s.p & s.aj;
        s.cg = s.p & ~s.aj;
        s.cg &= s.F;
        s.cg = s.bK ^ s.cg;
        s.cg = s.h & ~s.cg;
        s.bK = s.p & ~s.aj;
        s.bK ^= s.bd;
        s.bd = s.p & s.aj;
        s.bd = s.ap ^ s.bd;
        s.bm = s.bd & s.F;
        s.aT = s.bd & ~s.F;
        s.aT ^= s.bd;
        s.aT = s.h & s.aT;
        s.aT = s.N | s.aT;
        s.bd = s.p & s.aj;
        s.bJ = s.p & ~s.aj;
        s.bJ ^= s.ap;
        s.bJ &= s.F;
        s.bJ = s.bD ^ s.bJ;
        s.bJ = s.h & s.bJ;
        s.bD = s.x ^ s.aj;
        s.bd = s.bD ^ s.bd;
        s.bd &= ~s.F;
        s.bd = s.bK ^ s.bd;
        s.ap = s.p & ~s.bD;
        s.ap &= s.F;
        s.bL = s.bD ^ s.bL;
        s.bm = s.bL ^ s.bm;
        s.bm = s.h & s.bm;
        s.bm = s.aq ^ s.bm;
        s.aJ = s.bD ^ s.aJ;
        s.bG = s.aJ ^ s.bG;
        s.aJ = s.aj & ~s.bg;
        s.bD = s.x & ~s.aj;
        s.aq = s.F & ~s.bD;
        s.aq = s.bK ^ s.aq;
        s.aq = s.h & s.aq;
        s.bW ^= s.bD;
        s.bK = s.F & ~s.bW;
        s.bK = s.bq ^ s.bK;
        s.aq = s.bK ^ s.aq;
        s.aq &= ~s.N;
        s.aq = s.bm ^ s.aq;
        // Y takes aq, and the later block built around A and e reads this value.
        s.Y ^= s.aq;
        s.bW = s.F & ~s.bW;
        s.bW = s.aO ^ s.bW;
        s.cg = s.bW ^ s.cg;
        s.bW = s.bD | s.aj;
        s.ce ^= s.bW;
        s.bs ^= s.ce;
        s.bs = s.h & s.bs;
        s.bs = s.bk ^ s.bs;
        s.bs |= s.N;
        s.bs = s.bG ^ s.bs;
        // bs is XORed with C. C is not written anywhere in this method, so it only ever acts as an
        // input.
        s.bs ^= s.C;
        s.aH = s.bW ^ s.aH;
        s.ap = s.aH ^ s.ap;
        s.bJ = s.ap ^ s.bJ;
        s.bJ = s.bJ & ~s.N;
        s.bJ = s.cg ^ s.bJ;
        // ac is updated only after its many earlier reads; later masks combining ac with a see the
        // new value.
        s.ac ^= s.bJ;
        s.bJ = s.p & s.bD;
        s.bJ = s.bD ^ s.bJ;
        s.bJ = s.h & ~s.bJ;
        s.bJ = s.bd ^ s.bJ;
        s.aT = s.bJ ^ s.aT;
        // G is updated, and q and a are later masked with this new G.
        s.G ^= s.aT;
        s.be &= ~s.E;
        s.be = s.ai ^ s.be;
        s.be &= s.M;
        s.be = s.g | s.be;
        s.be = s.at ^ s.be;
        s.ax = s.be ^ s.ax;
        s.ad ^= s.ax;
        // W &= ~ad clears every bit of W that is set in the new ad: W=1 and ad=1 give 0, while
        // ad=0 leaves W as it was.
        s.W &= ~s.ad;
        s.aN = s.ad & ~s.aN;
        s.ax = s.E | s.ai;
        s.ax = s.M & ~s.ax;
        s.an = s.ax ^ s.an;
        s.an = s.o & s.an;
        s.an = s.ah ^ s.an;
        // Z takes an and drives the chain over f, B and br that follows; ax, cg, bG and bJ are
        // each rebuilt several times from Z and f.
        s.Z ^= s.an;
        s.bM ^= s.Z;
        s.an = s.f | s.Z;
        s.ah = s.B | s.an;
        s.ah = s.br | s.ah;
        s.an = s.B | s.an;
        s.ax = s.Z & ~s.f;
        s.be = s.ax & ~s.B;
        s.at = s.ax & ~s.br;
        s.aT = s.ax ^ s.B;
        s.aT ^= s.br;
        s.bJ = s.Z & ~s.ax;
        s.bd = s.br | s.bJ;
        s.bd = s.Z ^ s.bd;
        s.bD = s.bJ ^ s.B;
        s.bD &= ~s.br;
        s.bD ^= s.cb;
        s.an = s.bJ ^ s.an;
        s.an &= ~s.br;
        s.an ^= s.Z;
        s.bJ = s.ax & ~s.B;
        s.cb = s.B | s.ax;
        s.ay = s.cb ^ s.ay;
        s.cb = s.Z & ~s.B;
        s.cg = s.Z & s.f;
        s.ap = s.f ^ s.Z;
        s.aH = s.ap & ~s.B;
        s.aH = s.cg ^ s.aH;
        s.cf = s.aH ^ s.cf;
        s.aH = s.ap & ~s.B;
        s.aH = s.ax ^ s.aH;
        s.cb = s.ap ^ s.cb;
        s.cb |= s.br;
        s.ax = s.f & ~s.Z;
        s.cg = s.B | s.ax;
        s.cg = s.ap ^ s.cg;
        s.cb = s.cg ^ s.cb;
        s.cg = s.B | s.ax;
        s.cg = s.f ^ s.cg;
        s.bW = s.br | s.cg;
        s.at = s.cg ^ s.at;
        s.cg = s.ax | s.Z;
        s.bG = s.cg & ~s.B;
        s.bA = s.bG ^ s.bA;
        s.ah = s.bG ^ s.ah;
        s.bG = s.cg & ~s.B;
        s.bG = s.Z ^ s.bG;
        s.bW = s.bG ^ s.bW;
        s.bG = s.cg & ~s.B;
        s.bG = s.ap ^ s.bG;
        s.bG = s.br | s.bG;
        s.bJ ^= s.cg;
        s.bG = s.bJ ^ s.bG;
        s.bJ = s.ax & ~s.B;
        s.bJ = s.ap ^ s.bJ;
        s.bJ = s.br | s.bJ;
        s.bJ = s.bM ^ s.bJ;
        s.be ^= s.ax;
        s.be ^= s.br;
        // b and z read r and z before either is reused as scratch. The H read here is still the
        // entry value, because H is overwritten a few lines below.
        s.b = s.r & ~s.b;
        s.z = s.b & ~s.z;
        s.z = s.H & ~s.z;
        s.aC ^= s.z;
        s.aC |= s.al;
        s.aC = s.aZ ^ s.aC;
        // m is updated here and again after al is set. Lines in between read the first new m;
        // later ones, such as m & e, read the second.
        s.m ^= s.aC;
        s.aC = s.m & ~s.aX;
        s.aC &= ~s.K;
        s.aZ = s.m & s.e;
        s.aZ = s.u ^ s.aZ;
        s.z = s.e ^ s.m;
        s.H = s.m & ~s.bi;
        s.H ^= s.bi;
        s.H |= s.K;
        s.b = s.m & s.e;
        s.b = s.as ^ s.b;
        s.as = s.m & ~s.bQ;
        s.as ^= s.bi;
        s.r = s.as | s.K;
        s.r ^= s.z;
        s.as |= s.K;
        s.as ^= s.b;
        s.as |= s.C;
        s.b = s.m & ~s.u;
        s.b = s.aU ^ s.b;
        s.H ^= s.b;
        s.ba = s.m & s.ba;
        s.ba |= s.K;
        s.b = s.m & ~s.e;
        s.b = s.bQ ^ s.b;
        s.ba = s.b ^ s.ba;
        s.as = s.ba ^ s.as;
        s.bz = s.m & ~s.bz;
        s.bz = s.aX ^ s.bz;
        s.aC = s.bz ^ s.aC;
        s.bz = s.m & ~s.bQ;
        s.bz &= ~s.K;
        s.bz = s.aZ ^ s.bz;
        s.bz &= ~s.C;
        s.bz = s.r ^ s.bz;
        s.bQ = s.m & s.bQ;
        s.bQ = s.bi ^ s.bQ;
        s.az = s.bQ ^ s.az;
        s.az |= s.C;
        s.az = s.H ^ s.az;
        s.H = s.ag & ~s.az;
        s.H = s.as ^ s.H;
        // al takes H and becomes the key input, together with F, N, ad and V, for the block below.
        s.al = s.H ^ s.al;
        s.H = s.F & ~s.al;
        s.bi = s.N & ~s.H;
        s.r = s.H ^ s.N;
        s.r &= ~s.ad;
        s.aZ = s.N & s.H;
        s.aZ &= ~s.ad;
        s.aZ ^= s.H;
        s.aX = s.F & ~s.H;
        s.ba = s.N & ~s.aX;
        s.ba ^= s.aX;
        s.aX = s.N & ~s.aX;
        s.aX |= s.ad;
        s.b = s.N & ~s.H;
        s.aU = s.al ^ s.F;
        s.z = s.N & s.aU;
        s.z = s.H ^ s.z;
        s.bM = s.N & s.aU;
        s.ap = s.aU ^ s.N;
        s.ap &= ~s.ad;
        s.bi ^= s.aU;
        s.aX = s.bi ^ s.aX;
        s.aU = s.N & ~s.aU;
        s.aU = s.H ^ s.aU;
        // W = V & ~(W ^ aU), using W as cleared by ad earlier. It is later XORed with r and then
        // feeds bu.
        s.W ^= s.aU;
        s.W = s.V & ~s.W;
        s.aU = s.al & s.F;
        s.aU = s.N & s.aU;
        s.aU = s.F ^ s.aU;
        s.aU |= s.ad;
        s.H = s.N & ~s.al;
        s.aU = s.H ^ s.aU;
        s.bu = s.al & ~s.bu;
        s.bu = s.am ^ s.bu;
        s.m ^= s.bu;
        s.ci &= ~s.al;
        s.ci = s.aI ^ s.ci;
        // E is updated with ci. Every earlier read of E saw its entry value, and later reads such
        // as E | ai see this one.
        s.E ^= s.ci;
        s.ci = s.al | s.F;
        s.bo = s.ci ^ s.bo;
        s.bu = s.ad & ~s.bo;
        s.bu = s.ba ^ s.bu;
        s.bu = s.V & ~s.bu;
        s.bo = s.ad | s.bo;
        s.am = s.ad & ~s.ci;
        s.am ^= s.bi;
        s.am &= s.V;
        s.bi = s.N & s.al;
        s.bh = s.al & ~s.bh;
        s.bh = s.aI ^ s.bh;
        s.A ^= s.bh;
        s.bh = s.Y & s.A;
        s.aI = s.I ^ s.A;
        s.H = s.I & s.A;
        s.cg = s.I & ~s.A;
        s.bk = s.A | s.cg;
        s.ce = s.A & ~s.I;
        s.aO = s.A | s.I;
        s.aq = s.N & ~s.al;
        s.aq = s.al ^ s.aq;
        s.bm = s.aq & ~s.ad;
        s.cc &= s.al;
        s.cc ^= s.s;
        // O is updated only here and is read nowhere else in this method.
        s.O ^= s.cc;
        s.bt ^= s.al;
        s.aN ^= s.bt;
        s.ap ^= s.bt;
        s.ap &= s.V;
        s.ap = s.aN ^ s.ap;
        s.aN = s.al & ~s.F;
        s.bM = s.aN ^ s.bM;
        s.r = s.bM ^ s.r;
        s.W = s.r ^ s.W;
        s.bv = s.aN ^ s.bv;
        s.bv &= ~s.ad;
        s.bv = s.z ^ s.bv;
        s.bv = s.V & s.bv;
        s.bv = s.aZ ^ s.bv;
        s.bv = s.aL | s.bv;
        s.bi = s.aN ^ s.bi;
        s.bi = s.V & ~s.bi;
        s.bi = s.aX ^ s.bi;
        s.bv = s.bi ^ s.bv;
        // i receives the finished bv and is read again only when it is combined with G and a
        // further down.
        s.i = s.bv ^ s.i;
        s.bv = s.N & s.aN;
        s.bv = s.aN ^ s.bv;
        s.bv &= ~s.ad;
        s.bv = s.ci ^ s.bv;
        s.bu = s.bv ^ s.bu;
        s.bu &= ~s.aL;
        s.bu = s.W ^ s.bu;
        s.bu = s.bu ^ s.ag;
        s.b = s.aN ^ s.b;
        s.bm = s.b ^ s.bm;
        s.am = s.bm ^ s.am;
        s.aN = s.F | s.aN;
        s.bm = s.aN ^ s.N;
        s.bm &= ~s.ad;
        s.bm = s.aq ^ s.bm;
        s.bm = s.V & ~s.bm;
        s.bm = s.aU ^ s.bm;
        s.bm = s.aL | s.bm;
        s.bm = s.ap ^ s.bm;
        // ai is updated with bm; bm, ap, aU, aq, b and W are rebuilt from the new ai together with
        // E and bs.
        s.ai ^= s.bm;
        s.bm = s.E | s.ai;
        s.bm = s.ai ^ s.bm;
        s.ap = s.ai & ~s.E;
        s.aU = s.ai & ~s.bs;
        s.aq = s.ai & ~s.E;
        s.b = s.E | s.ai;
        s.W = s.ai & ~s.E;
        s.aN = s.N & s.aN;
        s.aN = s.ci ^ s.aN;
        s.bo = s.aN ^ s.bo;
        s.bo = s.V & s.bo;
        s.aN = s.ad | s.aN;
        s.aN = s.ba ^ s.aN;
        s.bo = s.aN ^ s.bo;
        s.bo &= ~s.aL;
        s.bo = s.am ^ s.bo;
        // k receives bo, and the masks built from c further down read this new k.
        s.k = s.bo ^ s.k;
        s.az &= ~s.ag;
        s.az = s.as ^ s.az;
        // ab takes az and is combined with D, T, L and the earlier aA, bg, bP and aR values to
        // feed c, e and q.
        s.ab ^= s.az;
        s.az = s.D ^ s.ab;
        s.az &= ~s.L;
        s.as = s.ab & s.bg;
        s.as &= ~s.L;
        s.bo = s.ab & s.bP;
        s.bo = s.aA ^ s.bo;
        s.bo &= ~s.L;
        s.am = s.ab & s.aA;
        s.am ^= s.aA;
        s.aN = s.ab & ~s.D;
        s.aN &= s.L;
        s.ba = s.ab & ~s.T;
        s.bj = s.ba ^ s.bj;
        s.bj = s.aj & s.bj;
        s.ba = s.ab & ~s.T;
        s.ba = s.aQ ^ s.ba;
        s.bo = s.ba ^ s.bo;
        s.bj = s.bo ^ s.bj;
        s.bj |= s.h;
        s.bo = s.aR ^ s.ab;
        s.bo = s.bo ^ s.L;
        s.ba = s.ab & ~s.D;
        s.ba = s.D ^ s.ba;
        s.ci = s.ba & ~s.L;
        s.ci = s.aA ^ s.ci;
        s.ba = s.L | s.ba;
        s.ba = s.ab ^ s.ba;
        s.ba = s.aj & s.ba;
        s.ba = s.ci ^ s.ba;
        s.bj = s.ba ^ s.bj;
        // c is updated here. c was read near the top with its entry value, and the masks bj, ba,
        // bv and ci below use the new one.
        s.c = s.bj ^ s.c;
        s.bj = s.c & ~s.bT;
        s.ba = s.c & ~s.bT;
        s.ci = s.cg & s.c;
        s.ci = s.k | s.ci;
        s.bv = s.c & ~s.bT;
        s.bv = s.c ^ s.bv;
        s.bi = s.aI & ~s.c;
        s.aX = s.c & ~s.ce;
        s.aX &= ~s.k;
        s.aZ = s.ab & ~s.D;
        s.aZ = s.bg ^ s.aZ;
        s.av = s.aZ ^ s.av;
        s.av = s.aj & s.av;
        s.aZ = s.ab & s.bg;
        s.aZ = s.aA ^ s.aZ;
        s.z = s.ab & s.T;
        s.aN = s.z ^ s.aN;
        s.aN = s.aj & s.aN;
        s.aN = s.as ^ s.aN;
        s.aN = s.h | s.aN;
        s.z = s.L | s.z;
        s.z = s.am ^ s.z;
        s.av = s.z ^ s.av;
        s.aR = s.ab & s.aR;
        s.aR = s.D ^ s.aR;
        s.ar = s.aR ^ s.ar;
        s.ar = s.aj & ~s.ar;
        s.bP = s.bP ^ s.ab;
        s.aR = s.ab & ~s.bg;
        s.aR = s.bN ^ s.aR;
        s.aR = s.L & ~s.aR;
        s.aR = s.aZ ^ s.aR;
        s.aJ = s.aR ^ s.aJ;
        s.aN = s.aJ ^ s.aN;
        // e takes aN and, with A and Y, drives many short masks. r, bM, bt and cc all start as the
        // same Y & bN value and diverge afterwards.
        s.e = s.aN ^ s.e;
        s.aN = s.m & s.e;
        s.aJ = s.e & s.A;
        s.aR = s.Y & s.aJ;
        s.bh = s.aJ ^ s.bh;
        s.bN = s.e & ~s.A;
        s.z = s.e & ~s.bN;
        s.am = s.Y & ~s.z;
        s.as = s.Y & ~s.bN;
        s.r = s.Y & s.bN;
        s.bM = s.Y & s.bN;
        s.bt = s.Y & s.bN;
        s.bt = s.A ^ s.bt;
        s.aR = s.bN ^ s.aR;
        s.cc = s.Y & s.bN;
        s.bN = s.Y & ~s.bN;
        s.bN = s.A ^ s.bN;
        s.s = s.Y & ~s.e;
        s.s = s.e ^ s.s;
        s.bK = s.A ^ s.e;
        s.as = s.bK ^ s.as;
        s.bq = s.Y & ~s.bK;
        s.bq = s.aJ ^ s.bq;
        s.aJ = s.Y & s.bK;
        s.aJ = s.z ^ s.aJ;
        s.z = s.A | s.e;
        s.cc = s.z ^ s.cc;
        s.am = s.z ^ s.am;
        s.bL = s.Y & ~s.e;
        s.bL = s.bK ^ s.bL;
        s.aB = s.Y & ~s.e;
        s.aB = s.z ^ s.aB;
        s.z = s.A & ~s.e;
        s.bR = s.Y & s.z;
        s.bM = s.z ^ s.bM;
        s.bH = s.z | s.e;
        s.by = s.Y & s.bH;
        s.by = s.bK ^ s.by;
        s.bB = s.Y & s.bH;
        s.bB = s.A ^ s.bB;
        s.bY = s.ab & ~s.aQ;
        s.bY = s.aA ^ s.bY;
        s.bY = s.L | s.bY;
        s.bY = s.aZ ^ s.bY;
        s.ar = s.bY ^ s.ar;
        s.ar &= ~s.h;
        s.ar = s.av ^ s.ar;
        // q takes ar and is paired with G. For q=1 and G=0, ar = (q & ~G) ^ G gives 1 & 1 = 1,
        // then 0 ^ 1 = 1.
        s.q = s.ar ^ s.q;
        s.ar = s.q & ~s.G;
        s.ar = s.G ^ s.ar;
        s.av = s.q & ~s.G;
        s.bY = s.G ^ s.q;
        s.aZ = s.q & s.G;
        s.aQ = s.ab & ~s.aQ;
        s.aQ = s.bg ^ s.aQ;
        s.az = s.aQ ^ s.az;
        s.aQ = s.aj & ~s.az;
        s.aQ = s.bo ^ s.aQ;
        s.az = s.aj & s.az;
        s.bo = s.T ^ s.ab;
        s.bo = s.bo & ~s.L;
        s.bo = s.bP ^ s.bo;
        s.az = s.bo ^ s.az;
        s.az &= ~s.h;
        s.az = s.aQ ^ s.az;
        // w takes az, and the new w together with ai and E yields the masks W, aQ, bP, bg, aA, aE,
        // aD, aY, ae, bp and az.
        s.w ^= s.az;
        s.az = s.ai | s.w;
        s.W = s.az ^ s.W;
        s.aQ = s.az & ~s.ai;
        s.aQ = s.E | s.aQ;
        s.bo = s.w & s.ai;
        s.bP = s.E | s.bo;
        s.bP = s.az ^ s.bP;
        s.bg = s.E | s.bo;
        s.aA = s.ai & ~s.bo;
        s.bC = s.aA ^ s.E;
        s.aq = s.w ^ s.aq;
        s.aE = s.w ^ s.ai;
        s.aD = s.E | s.aE;
        s.aD ^= s.bo;
        s.aY = s.aE & ~s.E;
        s.aY = s.az ^ s.aY;
        s.az = s.w & ~s.ai;
        s.bg ^= s.az;
        s.ae = s.az & ~s.E;
        s.ae = s.ai ^ s.ae;
        s.bp = s.az & ~s.E;
        s.az &= ~s.E;
        s.az ^= s.aE;
        s.aK = s.bQ ^ s.aK;
        s.aK = s.C | s.aK;
        s.aK = s.aC ^ s.aK;
        s.aC = s.ag & ~s.aK;
        s.aC = s.bz ^ s.aC;
        // X receives aC. The bI, au, bU, bO, aw, bZ, n and bV updates that follow mask with X and
        // then feed o, a, K and bb.
        s.X ^= s.aC;
        s.bI = s.X | s.bI;
        s.bI = s.aV ^ s.bI;
        s.bI = s.bE | s.bI;
        s.au = s.X | s.au;
        s.au = s.bx ^ s.au;
        s.bU = s.X | s.bU;
        s.bU = s.ao ^ s.bU;
        s.bU = s.bU & ~s.bE;
        s.bO &= ~s.X;
        s.bO = s.aW ^ s.bO;
        s.aw = s.X | s.aw;
        s.aw = s.bc ^ s.aw;
        s.aw = s.bE | s.aw;
        s.aw = s.bO ^ s.aw;
        s.o ^= s.aw;
        s.aw = s.o | s.E;
        s.bO = s.b & ~s.o;
        s.bZ = s.X | s.bZ;
        s.bZ = s.ch ^ s.bZ;
        s.bI = s.bZ ^ s.bI;
        // a is updated after every earlier read of it. The masks of ac with a that follow see the
        // new value, and five of them start as the same ac & ~a.
        s.a ^= s.bI;
        s.bI = s.G & ~s.a;
        s.bI = s.i & ~s.bI;
        s.bZ = s.ac & ~s.a;
        s.ch = s.ac & ~s.a;
        s.bc = s.ac & s.a;
        s.aW = s.ac & s.a;
        s.aW = s.E & ~s.aW;
        s.ao = s.ac & ~s.a;
        s.av = s.a & s.av;
        s.bY = s.bY & ~s.a;
        s.bx = s.ac & ~s.a;
        s.bx = s.bx & s.E;
        s.aV = s.ac & ~s.a;
        s.n &= ~s.X;
        s.n = s.bX ^ s.n;
        s.n = s.bE | s.n;
        s.n = s.au ^ s.n;
        s.K ^= s.n;
        s.bV &= ~s.X;
        s.bV = s.bw ^ s.bV;
        s.bU = s.bV ^ s.bU;
        // bb takes bU and, with ce, I, c, k and A, yields bV, aX, bi and H, which later update N,
        // T, bE and H.
        s.bb ^= s.bU;
        s.bU = s.bb & s.ce;
        s.bU &= ~s.c;
        s.bV = s.ce ^ s.bb;
        s.bV = s.c | s.bV;
        s.bw = s.bb & s.I;
        s.bw = s.H ^ s.bw;
        s.H = s.bw & ~s.c;
        s.n = s.bb & s.bk;
        s.n = s.c | s.n;
        s.au = s.bb & ~s.aO;
        s.au = s.aI ^ s.au;
        s.bi = s.au ^ s.bi;
        s.bi &= ~s.k;
        s.bi = s.bU ^ s.bi;
        s.bU = s.bb & ~s.I;
        s.bU = s.aI ^ s.bU;
        s.n = s.bU ^ s.n;
        s.bU = s.bb & s.I;
        s.bU = s.I ^ s.bU;
        s.bU = s.c | s.bU;
        s.cg = s.bb & s.cg;
        s.bV = s.cg ^ s.bV;
        s.bV |= s.k;
        s.cg = s.bb & s.I;
        s.cg = s.ce ^ s.cg;
        s.cg &= ~s.c;
        s.cg = s.bw ^ s.cg;
        s.cg &= ~s.k;
        s.cg = s.n ^ s.cg;
        s.n = s.c | s.bb;
        s.n = s.k & s.n;
        s.bw = s.bb & ~s.aI;
        s.bw = s.I ^ s.bw;
        s.bX = s.c | s.bw;
        s.aC = s.bb & ~s.I;
        s.aC = s.c | s.aC;
        s.aC = s.bw ^ s.aC;
        s.aO = s.bb & ~s.aO;
        s.aO = s.ce ^ s.aO;
        s.bw = s.bb & s.ce;
        s.bw = s.A ^ s.bw;
        s.bw = s.c | s.bw;
        s.bw = s.au ^ s.bw;
        s.aX = s.bw ^ s.aX;
        s.bw = s.bb & ~s.A;
        s.bw = s.aI ^ s.bw;
        s.bU = s.bw ^ s.bU;
        s.n = s.bU ^ s.n;
        s.bU = s.k | s.bU;
        s.bU = s.aC ^ s.bU;
        s.H = s.bw ^ s.H;
        s.H |= s.k;
        s.H = s.aO ^ s.H;
        s.aO = s.bb & ~s.ce;
        s.aO = s.I ^ s.aO;
        s.aO &= ~s.c;
        s.bV = s.aO ^ s.bV;
        s.bk = s.bb & s.bk;
        s.bk = s.ce ^ s.bk;
        s.bX = s.bk ^ s.bX;
        s.ci ^= s.bX;
        s.ag = s.aK & ~s.ag;
        s.ag = s.bz ^ s.ag;
        // J takes ag, and cf, an, ax, cb and the t-based masks are built from it. cf is combined
        // with J, bD, R and cb before being folded into g.
        s.J ^= s.ag;
        s.cf |= s.J;
        s.cf = s.bD ^ s.cf;
        s.cf &= s.R;
        s.an &= ~s.J;
        s.an = s.be ^ s.an;
        s.ax |= s.J;
        s.ax = s.aT ^ s.ax;
        s.aT = s.t & ~s.J;
        s.be = s.t & ~s.aT;
        s.bD = s.d | s.be;
        s.ag = s.B | s.be;
        s.be = s.B | s.be;
        s.be = s.af & s.be;
        s.bz = s.aT & ~s.B;
        s.bz = s.aT ^ s.bz;
        s.bz = s.af & s.bz;
        s.cb &= ~s.J;
        s.cb = s.bW ^ s.cb;
        s.cf = s.cb ^ s.cf;
        // g is updated with cf; all the many reads of g above used its entry value.
        s.g ^= s.cf;
        s.cf = s.g | s.bs;
        s.cf = s.bs ^ s.cf;
        s.cb = s.cf & s.ai;
        s.cf = s.cf & s.ai;
        s.bW = s.ai & ~s.g;
        s.bW = s.aa & ~s.bW;
        s.aK = s.g | s.bs;
        s.bX = s.aK & ~s.ai;
        s.aK = s.ai | s.aK;
        s.bk = s.J ^ s.B;
        s.bk = s.af & s.bk;
        s.ce = s.J & ~s.B;
        s.ce = s.t ^ s.ce;
        s.ce = s.af & ~s.ce;
        s.ce = s.t ^ s.ce;
        s.ce = s.d | s.ce;
        s.ce = s.bz ^ s.ce;
        s.ce &= ~s.l;
        s.bA = s.J | s.bA;
        s.bA = s.ah ^ s.bA;
        s.bA = s.R & ~s.bA;
        s.bA = s.an ^ s.bA;
        // bF takes bA and then masks bV, aX, bi, H and bv before they update N, T, bE and H.
        s.bF ^= s.bA;
        s.bV &= ~s.bF;
        s.bV = s.n ^ s.bV;
        s.N ^= s.bV;
        s.aX &= ~s.bF;
        s.aX = s.ci ^ s.aX;
        s.T ^= s.aX;
        s.aX = s.c & ~s.bF;
        s.bi = s.bF | s.bi;
        s.bi = s.cg ^ s.bi;
        s.bE ^= s.bi;
        s.H = s.bF | s.H;
        s.H = s.bU ^ s.H;
        // H is finished by XOR with R, the value R was given near the top of the method.
        s.H ^= s.R;
        s.bv &= ~s.bF;
        s.ay = s.J | s.ay;
        s.ay = s.bd ^ s.ay;
        s.ay = s.ay & s.R;
        s.bd = s.J ^ s.t;
        // cd and aP are updated from J and t combinations. bU, cd, be, ag, bk, n, bV and bA keep
        // whatever these last steps write, and any code that reads the state after this call sees
        // those values.
        s.cd ^= s.bd;
        s.bU = s.cd ^ s.af;
        s.cd = s.af | s.cd;
        s.bi = s.J & ~s.t;
        s.cg = s.bi ^ s.B;
        s.cg = s.cg ^ s.af;
        s.aP ^= s.bi;
        s.be = s.aP ^ s.be;
        s.be &= ~s.d;
        s.ci = s.bi & ~s.B;
        s.bV = s.bi & ~s.B;
        s.bV = s.aT ^ s.bV;
        s.ag = s.bi ^ s.ag;
        s.n = s.af & ~s.ag;
        s.n = s.bV ^ s.n;
        s.be = s.n ^ s.be;
        s.ag = s.af & s.ag;
        s.n = s.J & ~s.B;
        s.n = s.aT ^ s.n;
        s.bk = s.n ^ s.bk;
        s.bk &= ~s.d;
        s.n = s.J & ~s.B;
        s.n = s.af & ~s.n;
        s.bV = s.B | s.J;
        s.bV = s.aT ^ s.bV;
        s.bA = s.bV | s.af;
    }
}
