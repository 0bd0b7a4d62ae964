/*
 * Stand-in for the IRext decoding library (net.irext.decode.sdk, not served by the registries here;
 * see README). Only the constants the app uses, with the values IRext gives them.
 */
package net.irext.decode.sdk.utils;

public class Constants {

    public enum CategoryID {
        AIR_CONDITIONER(1),
        TV(2),
        STB(3);

        private final int value;

        CategoryID(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** TV and set-top-box key codes; the digits 0-9 follow at 14..23. */
    public enum TVFunction {
        FUNCTION_SWITCH_POWER(0),
        FUNCTION_CHANGE_MUTE(1),
        FUNCTION_KEY_UP(2),
        FUNCTION_KEY_DOWN(3),
        FUNCTION_KEY_LEFT(4),
        FUNCTION_KEY_RIGHT(5),
        FUNCTION_KEY_OK(6),
        FUNCTION_VOLUME_UP(7),
        FUNCTION_VOLUME_DOWN(8),
        FUNCTION_KEY_BACK(9),
        FUNCTION_SIGN_SOURCE(10),
        FUNCTION_MENU(11),
        FUNCTION_HOME(12);

        private final int value;

        TVFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACFunction {
        FUNCTION_SWITCH_POWER(0),
        FUNCTION_CHANGE_MODE(1),
        FUNCTION_TEMPERATURE_UP(2),
        FUNCTION_TEMPERATURE_DOWN(3),
        FUNCTION_SWITCH_WIND_SPEED(4),
        FUNCTION_SWITCH_SWING(5);

        private final int value;

        ACFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ACPower {
        POWER_ON(0),
        POWER_OFF(1);

        private final int value;

        ACPower(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * This stub defines only cool (0), heat (1) and dehumidify (4). IRext's ACMode also has auto
     * (2) and fan (3), which IRDecode here still accepts as raw acMode values.
     */
    public enum ACMode {
        MODE_COOL(0),
        MODE_HEAT(1),
        MODE_DEHUMIDITY(4);

        private final int value;

        ACMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** ACStatus.acTemp is the temperature less 16 (16..30 °C). */
    public enum ACTemperature {
        TEMP_16(0), TEMP_17(1), TEMP_18(2), TEMP_19(3), TEMP_20(4),
        TEMP_21(5), TEMP_22(6), TEMP_23(7), TEMP_24(8), TEMP_25(9),
        TEMP_26(10), TEMP_27(11), TEMP_28(12), TEMP_29(13), TEMP_30(14);

        private final int value;

        ACTemperature(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
