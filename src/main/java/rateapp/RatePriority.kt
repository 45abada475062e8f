package rateapp

/**
 * Values add into the persisted priority, and the prompt needs a total of at least ALWAYS.value
 * (1000). Each EVERYn value is 1000/n rounded up, so the nth use reaches the threshold. For
 * example, 3 × 334 = 1002 and 6 × 167 = 1002.
 */
enum class RatePriority(val value: Int) {
    /**
     * Used in RateAppManager, It will always go over the threshold.
     */
    ALWAYS(1000),

    /**
     * A user use will act as a priority addition of 500.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 2nd use.
     */
    EVERY2(500),

    /**
     * A user use will act as a priority addition of 334.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1002
     * at the 3rd use.
     */
    EVERY3(334),

    /**
     * A user use will act as a priority addition of 250.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 4th use.
     */
    EVERY4(250),

     /**
     * A user use will act as a priority addition of 200.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 5th use.
     */
     EVERY5(200),

     /**
     * A user use will act as a priority addition of 167.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1002
     * at the 6th use.
     */
     EVERY6(167),

     /**
     * A user use will act as a priority addition of 125.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 8th use.
     */
     EVERY8(125),

     /**
     * A user use will act as a priority addition of 100.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 10th use.
     */
     EVERY10(100),

     /**
     * A user use will act as a priority addition of 50.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 20th use.
     */
     EVERY20(50),

     /**
     * A user use will act as a priority addition of 20.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 50th use.
     */
     EVERY50(20),

     /**
     * A user use will act as a priority addition of 10.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 100th use.
     */
     EVERY100(10),

     /**
     * A user use will act as a priority addition of 5.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 200th use.
     */
     EVERY200(5),

     /**
     * A user use will act as a priority addition of 2.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 500th use.
     */
     EVERY500(2),

     /**
     * A user use will act as a priority addition of 1.
     * Assuming your priority starts from 0 (the minimum value). Your priority will be 1000
     * at the 1000th use.
     */
     EVERY1000(1),

     /**
     * Used in RateAppManager, It will always be below the threshold
     * unless at the start your priority is already at 1000.
     */
     JUST_CHECKING(0),
}
