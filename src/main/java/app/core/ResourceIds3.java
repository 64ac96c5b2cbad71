/*
 * Holds constant int arrays, each a fixed list of identifiers, plus int constants that name
 * positions inside some of those arrays. Nothing here computes anything: callers read an array and
 * pick an entry with the matching index constant, so a constant stays correct only while its array
 * keeps its order. Every array lists its values in strictly ascending order, so no value repeats
 * within one array, though the same value often recurs across arrays at different positions.
 * Several arrays are value-for-value copies of one another, and some have index constants for only
 * part of their positions or for none.
 */
package app.core;

/**
 * Styleable attribute arrays; each group of index constants gives the positions
 * of attributes inside the array whose number it carries.
 */
public final class ResourceIds3 {
    /**
     * Twenty-nine entries with no index constants declared for it in this class, so a reader has
     * to count positions from 0 starting at 2130968666.
     */
    public static final int[] styleable01 = {
            2130968666, 2130968673, 2130968674, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130969040, 2130969069, 2130969070, 2130969106, 2130969258, 2130969266, 2130969274,
            2130969275, 2130969280, 2130969302, 2130969335, 2130969463, 2130969610, 2130969676, 2130969695,
            2130969696, 2130969874, 2130969878, 2130970025, 2130970039
    };
    /**
     * Single-entry array; the same value also opens styleable22 and styleable33, at position 0 in
     * each.
     */
    public static final int[] styleable02 = {16842931};
    public static final int[] styleable03 = {16843071};
    /**
     * Zero-length array: no position is valid, so reading any index from it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable04 = new int[0];
    /**
     * Shares several values with styleable01 but at other positions, e.g. 2130969258 sits at
     * position 3 here and at 13 in styleable01, so a position found for one array cannot be reused
     * on the other.
     */
    public static final int[] styleable05 = {2130968666, 2130968673, 2130968898, 2130969258, 2130969878, 2130970039};
    public static final int[] styleable06 = {2130969140, 2130969316};
    public static final int[] styleable07 = {16842994, 2130968755, 2130968758, 2130969452, 2130969453, 2130969606, 2130969786, 2130969804};
    /**
     * Identical, value for value, to styleable53, but the two initializers create separate arrays;
     * final fixes only the reference, so a write into one element here would not show up there.
     */
    public static final int[] styleable08 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is the last entry here, the first entry of styleable10 and the only entry of
     * styleable54.
     */
    public static final int[] styleable09 = {16842960, 16843161};
    public static final int[] styleable10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] styleable11 = {16843033, 2130969834, 2130970022, 2130970023};
    public static final int[] styleable12 = {16843074, 2130970012, 2130970013, 2130970014};
    public static final int[] styleable13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Ends with the same four values as styleable58 (2130969217, 2130969227, 2130969930,
     * 2130969985), in the same order.
     */
    public static final int[] styleable14 = {
            16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969089, 2130969090, 2130969091, 2130969092, 2130969113, 2130969180,
            2130969217, 2130969227, 2130969365, 2130969445, 2130969930, 2130969985
    };

    /**
     * The largest array in this class and it has no index constants here, so positions must be
     * counted by hand from 0, which holds 16842839; inserting a value anywhere shifts every later
     * position.
     */
    public static final int[] styleable15 = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968618, 2130968627, 2130968628, 2130968629, 2130968630, 2130968656,
            2130968722, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968760, 2130968761,
            2130968837, 2130968848, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917,
            2130968918, 2130968943, 2130968945, 2130968967, 2130969007, 2130969060, 2130969065, 2130969066,
            2130969072, 2130969077, 2130969097, 2130969098, 2130969102, 2130969103, 2130969105, 2130969274,
            2130969294, 2130969448, 2130969449, 2130969450, 2130969451, 2130969454, 2130969455, 2130969456,
            2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969643, 2130969644,
            2130969645, 2130969675, 2130969677, 2130969705, 2130969707, 2130969708, 2130969709, 2130969749,
            2130969754, 2130969756, 2130969757, 2130969816, 2130969817, 2130969891, 2130969953, 2130969955,
            2130969956, 2130969957, 2130969959, 2130969960, 2130969961, 2130969962, 2130969973, 2130969974,
            2130970042, 2130970043, 2130970045, 2130970046, 2130970090, 2130970105, 2130970106, 2130970107,
            2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114
    };
    public static final int[] styleable16 = {16843534, 2130969756};
    public static final int[] styleable17 = {2130968634};
    /**
     * Six entries whose first three values also open styleable56; from the fourth on they diverge,
     * so 2130969068 is at position 3 here but at 5 in styleable56 and the two arrays' index
     * constants are not interchangeable.
     */
    public static final int[] styleable18 = {16843247, 16843248, 16843249, 2130969068, 2130969884, 2130969885};
    /**
     * Each styleable18IndexN equals N and selects the Nth value, e.g. styleable18Index3 reads
     * 2130969068 and styleable18Index5 reads the last value, 2130969885.
     */
    public static final int styleable18Index0 = 0;
    public static final int styleable18Index1 = 1;
    public static final int styleable18Index2 = 2;
    public static final int styleable18Index3 = 3;
    public static final int styleable18Index4 = 4;
    public static final int styleable18Index5 = 5;
    public static final int[] styleable19 = {16843173, 16843551, 16844359, 2130968635, 2130969360};
    public static final int[] styleable20 = {16843015, 2130968752, 2130968762, 2130968763};
    public static final int[] styleable21 = {2130969359, 2130969861};
    public static final int[] styleable22 = {16842931, 2130969371, 2130969372, 2130969373, 2130969422, 2130969432, 2130969433};
    /**
     * Twelve entries matched one to one by styleable23Index0 through styleable23Index11; adding or
     * removing a value before the end would leave every later constant pointing at the wrong
     * value.
     */
    public static final int[] styleable23 = {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969061, 2130969062,
            2130969063, 2130969067, 2130969613, 2130969678
    };
    public static final int styleable23Index0 = 0;
    public static final int styleable23Index1 = 1;
    public static final int styleable23Index2 = 2;
    public static final int styleable23Index3 = 3;
    public static final int styleable23Index4 = 4;
    public static final int styleable23Index5 = 5;
    public static final int styleable23Index6 = 6;
    public static final int styleable23Index7 = 7;
    public static final int styleable23Index8 = 8;
    public static final int styleable23Index9 = 9;
    public static final int styleable23Index10 = 10;
    public static final int styleable23Index11 = 11;
    public static final int[] styleable24 = {2130968651, 2130968652, 2130968695, 2130968910, 2130969088, 2130969234, 2130969815, 2130969996};
    /**
     * Its only value, 2130970083, is also the last entry of styleable35, where styleable35Index4
     * selects it.
     */
    public static final int[] styleable25 = {2130970083};
    /**
     * The only valid index, since the array has length 1.
     */
    public static final int styleable25Index0 = 0;
    public static final int[] styleable26 = {2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225};
    public static final int[] styleable27 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969216, 2130969226, 2130969227, 2130969228, 2130970076};
    /**
     * styleable29 is this array with its middle value removed, so 16842961 sits at position 2 here
     * but at position 1 there.
     */
    public static final int[] styleable28 = {16842755, 16842960, 16842961};
    public static final int[] styleable29 = {16842755, 16842961};
    public static final int[] styleable30 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable31 = {16843173, 16844052};
    public static final int[] styleable32 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969070, 2130969075, 2130969543, 2130969781};
    public static final int[] styleable33 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable34 = {16843436, 16843437};
    /**
     * styleable39 with one value appended at the end; because the extra value comes last, indices
     * 0 to 3 select the same values in both arrays.
     */
    public static final int[] styleable35 = {16842930, 16843256, 2130969128, 2130969129, 2130970083};
    public static final int styleable35Index0 = 0;
    public static final int styleable35Index1 = 1;
    public static final int styleable35Index2 = 2;
    public static final int styleable35Index3 = 3;
    /**
     * Valid for this array only; used on styleable39, whose length is 4, it would run past the end
     * and throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleable35Index4 = 4;
    public static final int[] styleable36 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable37 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968612, 2130968614, 2130968638,
            2130968991, 2130969287, 2130969288, 2130969618, 2130969779, 2130970048
    };
    public static final int[] styleable38 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969692, 2130969868};
    public static final int[] styleable39 = {16842930, 16843256, 2130969128, 2130969129};
    public static final int styleable39Index0 = 0;
    public static final int styleable39Index1 = 1;
    public static final int styleable39Index2 = 2;
    public static final int styleable39Index3 = 3;
    public static final int[] styleable40 = {16843126, 16843465, 2130969631};
    public static final int[] styleable41 = {2130969845};
    /**
     * Thirty-six entries, every one named by styleable42Index0 to styleable42Index35, so Index35
     * is the last valid position (length minus one).
     */
    public static final int[] styleable42 = {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
            16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968631, 2130968633,
            2130969054, 2130969058, 2130969114, 2130969116, 2130969232, 2130969280, 2130969285, 2130969324,
            2130969356, 2130969367, 2130969627, 2130969658, 2130969755, 2130969776, 2130969806, 2130969883,
            2130970025, 2130970104
    };
    public static final int styleable42Index0 = 0;
    public static final int styleable42Index1 = 1;
    public static final int styleable42Index2 = 2;
    public static final int styleable42Index3 = 3;
    public static final int styleable42Index4 = 4;
    public static final int styleable42Index5 = 5;
    public static final int styleable42Index6 = 6;
    public static final int styleable42Index7 = 7;
    public static final int styleable42Index8 = 8;
    public static final int styleable42Index9 = 9;
    public static final int styleable42Index10 = 10;
    public static final int styleable42Index11 = 11;
    public static final int styleable42Index12 = 12;
    public static final int styleable42Index13 = 13;
    public static final int styleable42Index14 = 14;
    public static final int styleable42Index15 = 15;
    public static final int styleable42Index16 = 16;
    public static final int styleable42Index17 = 17;
    public static final int styleable42Index18 = 18;
    public static final int styleable42Index19 = 19;
    public static final int styleable42Index20 = 20;
    public static final int styleable42Index21 = 21;
    public static final int styleable42Index22 = 22;
    public static final int styleable42Index23 = 23;
    public static final int styleable42Index24 = 24;
    public static final int styleable42Index25 = 25;
    public static final int styleable42Index26 = 26;
    public static final int styleable42Index27 = 27;
    public static final int styleable42Index28 = 28;
    public static final int styleable42Index29 = 29;
    public static final int styleable42Index30 = 30;
    public static final int styleable42Index31 = 31;
    public static final int styleable42Index32 = 32;
    public static final int styleable42Index33 = 33;
    public static final int styleable42Index34 = 34;
    public static final int styleable42Index35 = 35;
    /**
     * Identical, value for value, to styleable44, held in a separately allocated array.
     */
    public static final int[] styleable43 = {16842994, 16843049, 16843050, 2130968632};
    public static final int[] styleable44 = {16842994, 16843049, 16843050, 2130968632};
    /**
     * Three entries with constants only for positions 1 and 2; position 0, holding 16843239, has
     * no named constant in this class.
     */
    public static final int[] styleable45 = {16843239, 2130969317, 2130969628};
    public static final int styleable45Index1 = 1;
    public static final int styleable45Index2 = 2;
    /**
     * Four entries; its two constants name only the last two positions, 2 and 3.
     */
    public static final int[] styleable46 = {16843039, 16843040, 2130969523, 2130969529};
    public static final int styleable46Index2 = 2;
    public static final int styleable46Index3 = 3;

    public static final int[] styleable47 = {
            2130968833, 2130969064, 2130969099, 2130969104, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969686, 2130969687, 2130969688, 2130969753, 2130969889, 2130969890
    };
    public static final int[] styleable48 = {2130969633, 2130969640};
    public static final int[] styleable49 = {16842948, 16842987, 16842993, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969370, 2130969723, 2130969814, 2130969835};
    public static final int[] styleable50 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968642, 2130968643,
            2130968657, 2130968665, 2130968675, 2130968891, 2130968973, 2130969051, 2130969236, 2130969257,
            2130969265, 2130969289, 2130969367, 2130969702, 2130969703, 2130969746, 2130969747, 2130969748,
            2130969873, 2130969882, 2130970081, 2130970096
    };
    /**
     * Seven entries with constants for positions 1 through 6, so styleable51Index6 reads the last
     * value, 2130970079, and position 0 (16842994) is reached only by a literal index.
     */
    public static final int[] styleable51 = {
            16842994, 16843062, 2130968626, 2130969548, 2130969752, 2130969784, 2130970079
    };
    public static final int styleable51Index1 = 1;
    public static final int styleable51Index2 = 2;
    public static final int styleable51Index3 = 3;
    public static final int styleable51Index4 = 4;
    public static final int styleable51Index5 = 5;
    public static final int styleable51Index6 = 6;
    public static final int[] styleable52 = {16842930, 16843126, 16843131, 16843362, 2130969676};
    public static final int[] styleable53 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Single-entry array; the same value also ends styleable09 and starts styleable10.
     */
    public static final int[] styleable54 = {16843161};
    public static final int[] styleable55 = {
            16843044, 16843045, 16843074, 2130969785, 2130969828, 2130969887, 2130969888, 2130969892,
            2130970006, 2130970007, 2130970008, 2130970054, 2130970064, 2130970065
    };
    /**
     * Ten entries named by styleable56Index0 to styleable56Index9; its contents match styleable57
     * exactly, and both sets of constants carry the same numbers.
     */
    public static final int[] styleable56 = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969068, 2130969884, 2130969885,
            2130969893, 2130969894
    };
    public static final int styleable56Index0 = 0;
    public static final int styleable56Index1 = 1;
    public static final int styleable56Index2 = 2;
    public static final int styleable56Index3 = 3;
    public static final int styleable56Index4 = 4;
    public static final int styleable56Index5 = 5;
    public static final int styleable56Index6 = 6;
    public static final int styleable56Index7 = 7;
    public static final int styleable56Index8 = 8;
    public static final int styleable56Index9 = 9;
    /**
     * Same values as styleable56 in a separately allocated array, so its constants select the same
     * values as styleable56's do.
     */
    public static final int[] styleable57 = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969068, 2130969884, 2130969885,
            2130969893, 2130969894
    };
    public static final int styleable57Index0 = 0;
    public static final int styleable57Index1 = 1;
    public static final int styleable57Index2 = 2;
    public static final int styleable57Index3 = 3;
    public static final int styleable57Index4 = 4;
    public static final int styleable57Index5 = 5;
    public static final int styleable57Index6 = 6;
    public static final int styleable57Index7 = 7;
    public static final int styleable57Index8 = 8;
    public static final int styleable57Index9 = 9;
    /**
     * Its last four values repeat the tail of styleable14 in the same order.
     */
    public static final int[] styleable58 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969217, 2130969227, 2130969930, 2130969985
    };
    public static final int[] styleable59 = {
            16842927, 16843072, 2130968753, 2130968899, 2130968900, 2130968992, 2130968993, 2130968994,
            2130968995, 2130968996, 2130968997, 2130969463, 2130969465, 2130969521, 2130969544, 2130969607,
            2130969608, 2130969676, 2130969874, 2130969876, 2130969877, 2130970025, 2130970029, 2130970030,
            2130970031, 2130970032, 2130970033, 2130970034, 2130970036, 2130970037
    };
    public static final int[] styleable60 = {16842752, 16842970, 2130969635, 2130969638, 2130969995};
    public static final int[] styleable61 = {16842964, 2130968675, 2130968676};
    /**
     * 16842960 sits at position 0 here and in styleable09, but at position 1 in styleable28 and
     * styleable36 and at 2 in styleable37.
     */
    public static final int[] styleable62 = {16842960, 16842994, 16842995};
}
