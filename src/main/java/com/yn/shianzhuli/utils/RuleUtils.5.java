package com.yn.shianzhuli.utils;

/**
 * Static lookup tables. Every method returns 0 or a fixed base when its inputs fall outside the
 * table, and never throws.
 */
public class RuleUtils {

    /**
     * 按 dqwd 所在区间和 dqswd 所在区间查表取值，不在表内时返回 0
     */
    public static float getHsHsl(float dqwd, float dqswd) {
        // Bands are tested from the highest down, so each branch only needs its lower bound. A
        // dqwd below 10 falls through to 0.
        if (dqwd >= 45) {
            // Each dqswd band excludes its lower end and includes its upper end. A dqswd of 65 or
            // below, or NaN, matches nothing and falls through to 0.
            if(dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 6.7f;
            if (dqswd > 75 && dqswd <= 80) return 8.6f;
            if (dqswd > 80 && dqswd <= 85) return 10.6f;
            if (dqswd > 85) return 12.6f;
        } else if (dqwd >= 40) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.0f;
            if (dqswd > 75 && dqswd <= 80) return 8.5f;
            if (dqswd > 80 && dqswd <= 85) return 10.1f;
            if (dqswd > 85) return 11.6f;
        } else if (dqwd >= 35) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.2f;
            if (dqswd > 75 && dqswd <= 80) return 8.4f;
            if (dqswd > 80 && dqswd <= 85) return 9.7f;
            if (dqswd > 85) return 10.9f;
        } else if (dqwd >= 30) {
            if (dqswd > 65 && dqswd <= 70) return 7.0f;
            if (dqswd > 70 && dqswd <= 75) return 7.5f;
            if (dqswd > 75 && dqswd <= 80) return 8.9f;
            if (dqswd > 80 && dqswd <= 85) return 9.3f;
            if (dqswd > 85) return 10.7f;
        } else if (dqwd >= 25) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 7.8f;
            if (dqswd > 75 && dqswd <= 80) return 8.9f;
            if (dqswd > 80 && dqswd <= 85) return 9.0f;
            if (dqswd > 85) return 8.8f;
        }else if (dqwd >= 20) {
            if (dqswd > 65 && dqswd <= 70) return 7.1f;
            if (dqswd > 70 && dqswd <= 75) return 8.1f;
            if (dqswd > 75 && dqswd <= 80) return 8.8f;
            if (dqswd > 80 && dqswd <= 85) return 8.6f;
            if (dqswd > 85) return 8.4f;
        }else if (dqwd >= 15) {
            if (dqswd > 65 && dqswd <= 70) return 7.2f;
            if (dqswd > 70 && dqswd <= 75) return 8.5f;
            if (dqswd > 75 && dqswd <= 80) return 8.4f;
            if (dqswd > 80 && dqswd <= 85) return 8.3f;
            if (dqswd > 85) return 8.2f;
        }else if (dqwd >= 10) {
            if (dqswd > 65 && dqswd <= 70) return 7.3f;
            if (dqswd > 70 && dqswd <= 75) return 8.9f;
            if (dqswd > 75 && dqswd <= 80) return 8.5f;
            if (dqswd > 80 && dqswd <= 85) return 8.1f;
            if (dqswd > 85) return 7.7f;
        }

        return 0;
    }

    /**
     * 按 cqdy 所在区间和 dqwd 所在区间查表取值，不在表内时返回 0
     */
    public static float getDgHsl(float cqdy, float dqwd) {
        // This stays 0 when dqwd is 65 or below, because no band in any branch matches it.
        float ssHslGs = 0;
        // Used as the value above 85 only in the 15.6 and 12.8 cqdy bands.
        float bdyz = 18;
        // The float cqdy is widened to double for comparison with these double literals. A
        // boundary value passed as a float, such as 23.9f, may not equal the double 23.9 and can
        // land in the band next to it.
        if (cqdy >= 26.7) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.1f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 13.9f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 14.7f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 15.7f;
            if (dqwd > 85) ssHslGs = 17.2f;
        } else if (cqdy >= 23.9) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.3f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.0f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 14.9f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 15.9f;
            if (dqwd > 85) ssHslGs = 17.3f;
        } else if (cqdy >= 21.1) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.5f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.2f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.0f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.1f;
            if (dqwd > 85) ssHslGs = 17.5f;
        } else if (cqdy >= 18.3) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.6f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.4f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.2f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.2f;
            if (dqwd > 85) ssHslGs = 17.6f;
        } else if (cqdy >= 15.6) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 13.8f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.5f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.4f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.6f;
            if (dqwd > 85) ssHslGs = bdyz;
        } else if (cqdy >= 12.8) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.0f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.7f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.6f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.6f;
            if (dqwd > 85) ssHslGs = bdyz;
        } else if (cqdy >= 10) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.2f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 14.9f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 15.8f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 16.8f;
            if (dqwd > 85) ssHslGs = 18.1f;
        } else if (cqdy >= 7.2) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.4f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.1f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.0f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.0f;
            if (dqwd > 85) ssHslGs = 18.3f;
        } else if (cqdy >= 4.4) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.6f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.4f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.2f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.2f;
            if (dqwd > 85) ssHslGs = 18.5f;
        } else if (cqdy >= 1.7) {
            if (dqwd > 65 && dqwd <= 70) ssHslGs = 14.9f;
            if (dqwd > 70 && dqwd <= 75) ssHslGs = 15.6f;
            if (dqwd > 75 && dqwd <= 80) ssHslGs = 16.4f;
            if (dqwd > 80 && dqwd <= 85) ssHslGs = 17.4f;
            if (dqwd > 85) ssHslGs = 18.8f;
        } else {
            ssHslGs = 0;
        }
        return ssHslGs;
    }

    /**
     * 按区间取系数 sz，结果为 20 + 17 / sz * temperatureCount；sz 为 0 时返回 20
     */
    public static float getDgZfsz(float cqdy, float dqwd, int temperatureCount) {
        // This starting value is always overwritten by the branches below.
        float sz = 90;
        // Which dqwd bands have a value depends on the cqdy band. Any pair outside the table gives
        // sz 0 and so the base 20.
        if (cqdy >= 16) {
            if (dqwd >= 30) {
                sz = 40f;
            } else if (dqwd >= 25) {
                sz = 60f;
            } else if (dqwd >= 20) {
                sz = 90f;
            } else if (dqwd >= 15) {
                sz = 200f;
            } else {
                sz = 0f;
            }
        } else if (cqdy >= 15.5) {
            if (dqwd >= 30) {
                sz = 60f;
            } else if (dqwd >= 25) {
                sz = 80f;
            } else if (dqwd >= 20) {
                sz = 100f;
            } else {
                sz = 0f;
            }
        } else if (cqdy >= 15) {
            if (dqwd >= 30) {
                sz = 70f;
            } else if (dqwd >= 25) {
                sz = 90f;
            } else if (dqwd >= 20) {
                sz = 130f;
            } else {
                sz = 0f;
            }
        } else if (cqdy >= 14.5) {
            if (dqwd >= 30) {
                sz = 80f;
            } else if (dqwd >= 25) {
                sz = 10f;
            } else {
                sz = 0f;
            }
        } else if (cqdy >= 14) {
            if (dqwd >= 30) {
                sz = 145f;
            } else {
                sz = 0f;
            }
        } else if (cqdy >= 13.5f) {
            if (dqwd >= 30) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else {
            sz = 0f;
        }
        // This guard avoids dividing by zero, which in float would give Infinity rather than
        // throw. Because sz is a float, 17 / sz is float division. For example, with cqdy 16, dqwd
        // 30 and temperatureCount 4, sz is 40, so 20 + 0.425 * 4 = 21.7.
        if (sz != 0) {
            sz = 20 + (17 / sz) * temperatureCount;
        } else {
            // When sz is 0, the result is 20 whatever temperatureCount is.
            sz = 20f;
        }

        return sz;
    }

    /**
     * 按区间取系数 sz，结果为 16 / sz * temperatureCount；sz 为 0 时返回 0
     */
    public static float getHsHqms(float dqwd, float cqdy, int temperatureCount) {
        // The parameter order here is (dqwd, cqdy), the reverse of getDgZfsz, and the roles of the
        // two values are swapped in the banding.
        float sz = 0;
        if (dqwd >= 12) {
            if (cqdy >= 30) {
                sz = 40f;
            } else if (cqdy >= 25) {
                sz = 60f;
            } else if (cqdy >= 20) {
                sz = 90f;
            } else if (cqdy >= 15) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else if (dqwd >= 11.5) {
            if (cqdy >= 30) {
                sz = 60f;
            } else if (cqdy >= 25) {
                sz = 80f;
            } else if (cqdy >= 20) {
                sz = 100f;
            } else {
                sz = 0f;
            }
        } else if (dqwd >= 10) {
            if (cqdy >= 30) {
                sz = 70f;
            } else if (cqdy >= 25) {
                sz = 90f;
            } else if (cqdy >= 20) {
                sz = 110f;
            } else {
                sz = 0f;
            }
        } else if (dqwd >= 9.5) {
            if (cqdy >= 30) {
                sz = 80f;
            } else if (cqdy >= 25) {
                sz = 130f;
            } else {
                sz = 0f;
            }
        } else if (dqwd >= 8.5) {
            if (cqdy >= 30) {
                sz = 140f;
            } else {
                sz = 0f;
            }
        } else if (dqwd >= 8) {
            if (cqdy >= 30) {
                sz = 150f;
            } else {
                sz = 0f;
            }
        } else {
            sz = 0f;
        }
        // This guard avoids dividing by zero. For example, with dqwd 12, cqdy 30 and
        // temperatureCount 5, sz is 40, so 16 / 40 * 5 = 2.0. A negative temperatureCount gives a
        // negative result.
        if (sz != 0) {
            sz = 0 + (16 / sz) * temperatureCount;
        } else {
            sz = 0f;
        }
        return sz;
    }
}
