package res;

/** Resource identifiers. */
public final class R {
    private R() {}
    public static final class Attr {
        public static final int attrA;
        public static final int attrB=2130969154;
        public static final int attrC=2130969157;
        public static final int attrD=2130969158;
        public static final int attrE=2130969159;
        public static final int attrF=2130969160;
        public static final int attrG=2130969161;
        public static final int attrH=2130969162;
        public static final int attrI=2130969163;
        public static final int attrJ=2130969164;
        public static final int attrK=2130969165;
        public static final int attrL=2130969166;
        public static final int attrM;
        public static final int attrN;
        public static final int attrO=2130969585;
        public static final int attrP=2130969651;
        public static final int attrQ=2130969925;

        static {
            attrA=2130968623;
            attrM=2130969269;
            attrN=2130969521;
        }

        private Attr() {}
    }

    public static final class Bool {
        public static final int boolA=2131099683;
        public static final int boolB=2131099684;
        public static final int boolC;
        public static final int boolD=2131100496;

        static {
            boolC=2131100495;
        }

        private Bool() {}
    }

    public static final class Color {
        public static final int colorA=2131165316;
        public static final int colorB=2131165317;
        public static final int colorC=2131165318;
        public static final int colorD=2131165319;
        public static final int colorE=2131165320;
        public static final int colorF=2131165321;
        public static final int colorG=2131165322;
        public static final int colorH=2131166134;
        public static final int colorI=2131166135;
        public static final int colorJ;
        public static final int colorK=2131166137;
        public static final int colorL=2131166138;
        public static final int colorM;
        public static final int colorN=2131166140;
        public static final int colorO=2131166141;
        public static final int colorP;
        public static final int colorQ=2131166143;
        public static final int colorR;
        public static final int colorS;
        public static final int colorT;
        public static final int colorU;
        public static final int colorV;

        static {
            colorJ=2131166136;
            colorM=2131166139;
            colorP=2131166142;
            colorR=2131166144;
            colorS=2131166145;
            colorT=2131166146;
            colorU=2131166147;
            colorV=2131166148;
        }

        private Color() {}
    }

    public static final class Dimen2 {
        public static final int dimenA=2131231463;
        public static final int dimenB=2131231464;
        public static final int dimenC=2131231465;
        public static final int dimenD=2131231466;
        public static final int dimenE=2131231467;
        public static final int dimenF=2131231468;
        public static final int dimenG=2131231469;
        public static final int dimenH;
        public static final int dimenI=2131231472;
        public static final int dimenJ=2131231473;
        public static final int dimenK=2131231474;
        public static final int dimenL=2131231475;

        static {
            dimenH=2131231470;
        }

        private Dimen2() {}
    }

    public static final class Id {
        public static final int idA;
        public static final int idB;
        public static final int idC;
        public static final int idD;
        public static final int idE;
        public static final int idF;
        public static final int idG;
        public static final int idH;
        public static final int idI;
        public static final int idJ;
        public static final int idK;
        public static final int idL;
        public static final int idM=2131361900;
        public static final int idN=2131361920;
        public static final int idO;
        public static final int idP=2131362095;
        public static final int idQ=2131362233;
        public static final int idR;
        public static final int idS=2131362267;
        public static final int idT;
        public static final int idU=2131362293;
        public static final int idV;
        public static final int idW;
        public static final int idX=2131362486;
        public static final int idY=2131362491;
        public static final int idZ;
        public static final int idLowerA;
        public static final int idLowerA0;
        public static final int idLowerB;
        public static final int idLowerB0;
        public static final int idLowerC;
        public static final int idLowerC0;
        public static final int idLowerD;
        public static final int idLowerD0;
        public static final int idLowerE;
        public static final int idLowerE0;
        public static final int idLowerF;
        public static final int idLowerF0;
        public static final int idLowerG;
        public static final int idLowerG0;
        public static final int idLowerH;
        public static final int idLowerH0;
        public static final int idLowerI;
        public static final int idLowerI0;
        public static final int idLowerJ;
        public static final int idLowerJ0;
        public static final int idLowerK;
        public static final int idLowerK0;
        public static final int idLowerL;
        public static final int idLowerL0;
        public static final int idLowerM;
        public static final int idLowerM0=2131362710;
        public static final int idLowerN;
        public static final int idLowerN0;
        public static final int idLowerO;
        public static final int idLowerO0;
        public static final int idLowerP;
        public static final int idLowerP0;
        public static final int idLowerQ;
        public static final int idLowerQ0;
        public static final int idLowerR;
        public static final int idLowerR0;
        public static final int idLowerS;
        public static final int idLowerS0;
        public static final int idLowerT;
        public static final int idLowerT0;
        public static final int idLowerU;
        public static final int idLowerV;
        public static final int idLowerW;
        public static final int idLowerX;
        public static final int idLowerY;
        public static final int idLowerZ;

        static {
            idA=2131361833;
            idB=2131361834;
            idC=2131361835;
            idD=2131361836;
            idE=2131361837;
            idF=2131361838;
            idG=2131361839;
            idH=2131361851;
            idI=2131361853;
            idJ=2131361854;
            idK=2131361860;
            idL=2131361861;
            idO=2131362039;
            idR=2131362265;
            idT=2131362288;
            idV=2131362310;
            idW=2131362311;
            idZ=2131362492;
            idLowerA=2131361807;
            idLowerA0=2131362493;
            idLowerB=2131361808;
            idLowerB0=2131362575;
            idLowerC=2131361809;
            idLowerC0=2131362576;
            idLowerD=2131361810;
            idLowerD0=2131362701;
            idLowerE=2131361811;
            idLowerE0=2131362702;
            idLowerF=2131361812;
            idLowerF0=2131362703;
            idLowerG=2131361813;
            idLowerG0=2131362704;
            idLowerH=2131361814;
            idLowerH0=2131362705;
            idLowerI=2131361815;
            idLowerI0=2131362706;
            idLowerJ=2131361816;
            idLowerJ0=2131362707;
            idLowerK=2131361817;
            idLowerK0=2131362708;
            idLowerL=2131361818;
            idLowerL0=2131362709;
            idLowerM=2131361819;
            idLowerN=2131361820;
            idLowerN0=2131362711;
            idLowerO=2131361821;
            idLowerO0=2131362712;
            idLowerP=2131361822;
            idLowerP0=2131362713;
            idLowerQ=2131361823;
            idLowerQ0=2131362715;
            idLowerR=2131361824;
            idLowerR0=2131362716;
            idLowerS=2131361825;
            idLowerS0=2131362772;
            idLowerT=2131361826;
            idLowerT0=2131362775;
            idLowerU=2131361827;
            idLowerV=2131361828;
            idLowerW=2131361829;
            idLowerX=2131361830;
            idLowerY=2131361831;
            idLowerZ=2131361832;
        }

        private Id() {}
    }

    public static final class Integer {
        public static final int integerA;

        static {
            integerA=2131427411;
        }

        private Integer() {}
    }

    public static final class Layout {
        public static final int layoutA=2131558458;
        public static final int layoutB;
        public static final int layoutC;
        public static final int layoutD;
        public static final int layoutE=2131558637;
        public static final int layoutF=2131558641;
        public static final int layoutG=2131558642;

        static {
            layoutB=2131558628;
            layoutC=2131558629;
            layoutD=2131558636;
        }

        private Layout() {}
    }

    public static final class Strings {
        public static final int stringA;

        static {
            stringA=2131952282;
        }

        private Strings() {}
    }

    public static final class Style {
        public static final int styleA=2132017763;
        public static final int styleB=2132017764;
        public static final int styleC=2132017766;
        public static final int styleD=2132017769;
        public static final int styleE=2132017771;
        public static final int styleF=2132018150;
        public static final int styleG=2132018151;

        private Style() {}
    }

    /** Attribute arrays and the indices into them. */
    public static final class Styleable {
        public static final int   styleableB;
        public static final int   styleableLowerB    = 0;
        public static final int   styleableLowerC    = 1;
        public static final int   styleableA;
        public static final int[] styleableArrA;

        public static final int   styleableD;
        public static final int   styleableE;
        public static final int   styleableF;
        public static final int   styleableG;
        public static final int   styleableH;
        public static final int   styleableI;
        public static final int   styleableJ;
        public static final int   styleableK;
        public static final int   styleableL;
        public static final int   styleableM;
        public static final int   styleableN;
        public static final int   styleableO;
        public static final int[] styleableArrD;

        public static final int   styleableLowerG;
        public static final int   styleableLowerF;
        public static final int   styleableLowerE;
        public static final int   styleableLowerI;
        public static final int   styleableLowerH;
        public static final int[] styleableArrJ;
        public static final int   styleableQ;
        public static final int   styleableR;
        public static final int   styleableLowerS;
        public static final int   styleableLowerT;
        public static final int   styleableLowerU;
        public static final int   styleableLowerV;
        public static final int   styleableLowerW;
        public static final int   styleableLowerX;
        public static final int   styleableLowerY;
        public static final int   styleableLowerZ;
        public static final int   styleableLowerL;
        public static final int   styleableLowerK;
        public static final int   styleableLowerN;
        public static final int   styleableLowerM;
        public static final int   styleableLowerP;
        public static final int   styleableLowerO;
        public static final int   styleableLowerQ;

        public static final int[] styleableArrC;
        public static final int[] styleableArrR;
        public static final int[] styleableArrP;

        static {
            styleableB = 9;
            styleableA = 8;
            styleableArrA =
                new int[] { 2130969585, 2130969651 };

            styleableD = 0;
            styleableE = 1;
            styleableF = 2;
            styleableG = 3;
            styleableH = 4;
            styleableI = 5;
            styleableJ = 6;
            styleableK = 7;
            styleableL = 8;
            styleableM = 9;
            styleableN = 10;
            styleableO = 11;
            styleableArrD =
                new int[] { 16843173, 16843551, 16844359,
                            2130968623, 2130969269 };

            styleableLowerG = 2;
            styleableLowerF = 1;
            styleableLowerE = 0;
            styleableLowerI = 4;
            styleableLowerH = 3;
            styleableArrJ =
                new int[] { 2130969157, 2130969158, 2130969159, 2130969160,
                            2130969161, 2130969162, 2130969163 };
            styleableQ = 0;
            styleableR = 1;
            styleableLowerS = 0;
            styleableLowerT = 1;
            styleableLowerU = 2;
            styleableLowerV = 3;
            styleableLowerW = 4;
            styleableLowerX = 5;
            styleableLowerY = 6;
            styleableLowerZ = 7;
            styleableLowerL = 1;
            styleableLowerK = 0;
            styleableLowerN = 3;
            styleableLowerM = 2;
            styleableLowerP = 5;
            styleableLowerO = 4;
            styleableLowerQ = 6;

            styleableArrC =
                new int[] { 16843165, 16843166, 16843169, 16843170,
                            16843171, 16843172, 16843265, 16843275,
                            16844048, 16844049, 16844050, 16844051 };
            styleableArrR =
                new int[] { 16844082, 16844083, 16844095, 16844143,
                            16844144, 2130969154, 2130969164, 2130969165,
                            2130969166, 2130969925 };
            styleableArrP =
                new int[] { 16843173, 16844052 };
        }

        private Styleable() {}
    }
}
