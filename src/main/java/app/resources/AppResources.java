/*
 * Holds fixed int constants in nested holder classes named Bool, Integer, Attr, Color2, Dimen, Id,
 * Layout, Str, Style and Styleable, and runs no logic of its own. Every value is a compile-time
 * constant literal, so Java copies it into each class that reads it when that class is compiled,
 * and changing a value means recompiling every user. Styleable also keeps int arrays, some of
 * whose entries repeat Attr values, plus small index constants in the range 0 to 11.
 */
package app.resources;

/**
 * Final with a private constructor, so the outer class acts only as a namespace: it cannot be
 * subclassed or created from outside, and each nested class repeats the same pattern.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * Values ascend in declaration order but are not contiguous: boolSlot2 is 1 above boolSlot1,
     * boolSlot3 is 23 above boolSlot2, and boolSlot4 is 3 above boolSlot3.
     */
    public static final class Bool {
        public static final int boolSlot1 = 2131100495;
        public static final int boolSlot2 = 2131100496;
        public static final int boolSlot3 = 2131100519;
        public static final int boolSlot4 = 2131100522;

        private Bool() {
        }
    }

    /**
     * Inside AppResources an unqualified Integer names this nested class and not
     * java.lang.Integer, so code in this file that needs the boxed type must write
     * java.lang.Integer in full.
     */
    public static final class Integer {
        public static final int integerSlot1 = 2131427411;

        private Integer() {
        }
    }

    /**
     * attrSlot3 to attrSlot8 are six consecutive values, 2130969157 to 2130969162, and the same
     * six appear in order as the first six entries of Styleable.styleableArray2.
     */
    public static final class Attr {
        public static final int attrSlot1 = 2130968623;
        public static final int attrSlot2 = 2130969154;
        public static final int attrSlot3 = 2130969157;
        public static final int attrSlot4 = 2130969158;
        public static final int attrSlot5 = 2130969159;
        public static final int attrSlot6 = 2130969160;
        public static final int attrSlot7 = 2130969161;
        public static final int attrSlot8 = 2130969162;
        public static final int attrSlot9 = 2130969164;
        public static final int attrSlot10 = 2130969165;
        public static final int attrSlot11 = 2130969166;
        public static final int attrSlot12 = 2130969925;

        private Attr() {
        }
    }

    /**
     * Two contiguous runs: colorSlot1 to colorSlot7 span 2131165316 to 2131165322, and colorSlot8
     * to colorSlot22 span 2131166134 to 2131166148, which is fifteen values.
     */
    public static final class Color2 {
        public static final int colorSlot1 = 2131165316;
        public static final int colorSlot2 = 2131165317;
        public static final int colorSlot3 = 2131165318;
        public static final int colorSlot4 = 2131165319;
        public static final int colorSlot5 = 2131165320;
        public static final int colorSlot6 = 2131165321;
        public static final int colorSlot7 = 2131165322;
        public static final int colorSlot8 = 2131166134;
        public static final int colorSlot9 = 2131166135;
        public static final int colorSlot10 = 2131166136;
        public static final int colorSlot11 = 2131166137;
        public static final int colorSlot12 = 2131166138;
        public static final int colorSlot13 = 2131166139;
        public static final int colorSlot14 = 2131166140;
        public static final int colorSlot15 = 2131166141;
        public static final int colorSlot16 = 2131166142;
        public static final int colorSlot17 = 2131166143;
        public static final int colorSlot18 = 2131166144;
        public static final int colorSlot19 = 2131166145;
        public static final int colorSlot20 = 2131166146;
        public static final int colorSlot21 = 2131166147;
        public static final int colorSlot22 = 2131166148;

        private Color2() {
        }
    }

    /**
     * dimenSlot1 to dimenSlot8 run from 2131231463 to 2131231470 with no gap; dimenSlot9 skips one
     * value to 2131231472, and the run then continues without gaps to dimenSlot12.
     */
    public static final class Dimen {
        public static final int dimenSlot1 = 2131231463;
        public static final int dimenSlot2 = 2131231464;
        public static final int dimenSlot3 = 2131231465;
        public static final int dimenSlot4 = 2131231466;
        public static final int dimenSlot5 = 2131231467;
        public static final int dimenSlot6 = 2131231468;
        public static final int dimenSlot7 = 2131231469;
        public static final int dimenSlot8 = 2131231470;
        public static final int dimenSlot9 = 2131231472;
        public static final int dimenSlot10 = 2131231473;
        public static final int dimenSlot11 = 2131231474;
        public static final int dimenSlot12 = 2131231475;

        private Dimen() {
        }
    }

    /**
     * Twenty-eight values in strictly ascending order, so no two are equal, and because they are
     * compile-time constants each can serve as a switch case label without clashing with another
     * id here.
     */
    public static final class Id {
        public static final int idSlot1 = 2131361851;
        public static final int idSlot2 = 2131361853;
        public static final int idSlot3 = 2131361854;
        public static final int idSlot4 = 2131361860;
        public static final int idSlot5 = 2131361861;
        public static final int idSlot6 = 2131361900;
        public static final int idSlot7 = 2131361920;
        public static final int idSlot8 = 2131362039;
        public static final int idSlot9 = 2131362233;
        public static final int idSlot10 = 2131362265;
        public static final int idSlot11 = 2131362267;
        public static final int idSlot12 = 2131362288;
        public static final int idSlot13 = 2131362293;
        public static final int idSlot14 = 2131362310;
        public static final int idSlot15 = 2131362311;
        public static final int idSlot16 = 2131362486;
        public static final int idSlot17 = 2131362491;
        public static final int idSlot18 = 2131362492;
        public static final int idSlot19 = 2131362493;
        public static final int idSlot20 = 2131362575;
        public static final int idSlot21 = 2131362576;
        public static final int idSlot22 = 2131362710;
        public static final int idSlot23 = 2131362711;
        public static final int idSlot24 = 2131362712;
        public static final int idSlot25 = 2131362715;
        public static final int idSlot26 = 2131362716;
        public static final int idSlot27 = 2131362772;
        public static final int idSlot28 = 2131362775;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int layoutSlot1 = 2131558628;
        public static final int layoutSlot2 = 2131558629;
        public static final int layoutSlot3 = 2131558636;
        public static final int layoutSlot4 = 2131558637;
        public static final int layoutSlot5 = 2131558641;
        public static final int layoutSlot6 = 2131558642;

        private Layout() {
        }
    }

    public static final class Str {
        public static final int stringSlot1 = 2131952282;

        private Str() {
        }
    }

    public static final class Style {
        public static final int styleSlot1 = 2132017763;
        public static final int styleSlot2 = 2132017764;
        public static final int styleSlot3 = 2132017766;
        public static final int styleSlot4 = 2132017769;
        public static final int styleSlot5 = 2132017771;
        public static final int styleSlot6 = 2132018150;
        public static final int styleSlot7 = 2132018151;

        private Style() {
        }
    }

    /**
     * Pairs int arrays with plain index constants. An index picks an entry only while it is below
     * the array's length, and the five arrays here hold 5, 7, 10, 12 and 2 entries. Every array is
     * in ascending order.
     */
    public static final class Styleable {
        /**
         * styleableIndexA to styleableIndexL count 0 to 11. Index 11 is in range only for an array
         * of at least 12 entries, which among these arrays is styleableArray4 alone; used on
         * styleableArray1, whose length is five, it would throw ArrayIndexOutOfBoundsException.
         */
        public static final int styleableIndexA = 0;
        public static final int styleableIndexB = 1;
        public static final int styleableIndexC = 2;
        public static final int styleableIndexD = 3;
        public static final int styleableIndexE = 4;
        public static final int styleableIndexF = 5;
        public static final int styleableIndexG = 6;
        public static final int styleableIndexH = 7;
        public static final int styleableIndexI = 8;
        public static final int styleableIndexJ = 9;
        public static final int styleableIndexK = 10;
        public static final int styleableIndexL = 11;
        /**
         * The fourth entry equals Attr.attrSlot1, and the first entry also opens styleableArray5.
         */
        public static final int[] styleableArray1 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969269};

        /**
         * The values 5 and 6 repeat those of styleableIndexF and styleableIndexG, so several
         * constants here share a number and only the name tells them apart.
         */
        public static final int styleableIndexm = 5;
        public static final int styleableIndexn = 6;
        /**
         * styleableIndexp to styleableIndexy count 0 to 9, matching the ten entries of
         * styleableArray3 one for one.
         */
        public static final int styleableIndexp = 0;
        public static final int styleableIndexq = 1;
        public static final int styleableIndexr = 2;
        public static final int styleableIndexs = 3;
        public static final int styleableIndext = 4;
        public static final int styleableIndexu = 5;
        public static final int styleableIndexv = 6;
        public static final int styleableIndexw = 7;
        public static final int styleableIndexx = 8;
        public static final int styleableIndexy = 9;
        /**
         * Seven entries; the first six equal Attr.attrSlot3 through Attr.attrSlot8, in the same
         * order.
         */
        public static final int[] styleableArray2 = new int[]{2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163};
        /**
         * styleableIndexb to styleableIndexf, and likewise styleableIndexh to styleableIndexl,
         * count 0 to 4, so either set fits every array here except styleableArray5, which has two
         * entries.
         */
        public static final int styleableIndexb = 0;
        public static final int styleableIndexc = 1;
        public static final int styleableIndexd = 2;
        public static final int styleableIndexe = 3;
        public static final int styleableIndexf = 4;
        /**
         * The last five entries equal Attr.attrSlot2, attrSlot9, attrSlot10, attrSlot11 and
         * attrSlot12, in that order.
         */
        public static final int[] styleableArray3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969154, 2130969164, 2130969165, 2130969166, 2130969925};
        public static final int styleableIndexh = 0;
        public static final int styleableIndexi = 1;
        public static final int styleableIndexj = 2;
        public static final int styleableIndexk = 3;
        public static final int styleableIndexl = 4;
        public static final int[] styleableArray4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * The values 0 and 1 match the two entries of styleableArray5.
         */
        public static final int styleableIndexN = 0;
        public static final int styleableIndexO = 1;
        /**
         * Shares its first entry with styleableArray1.
         */
        public static final int[] styleableArray5 = new int[]{16843173, 16844052};

        private Styleable() {
        }
    }
}
