/*
 * Stand-in for the IRext decoding library (net.irext.decode.sdk, not served by the registries here;
 * see README). Same calls as IRext, its own file format:
 *
 * A remote's .bin file (bytes):
 *   0      4    "IRB1"
 *   4      1    category (Constants.CategoryID: 1 air conditioner, 2 TV, 3 set-top box)
 *   5      1    sub-category (must be the subCate given to openFile)
 *   6      1    device address
 *   7      1    n, the number of keys
 *   8      2n   n pairs (key code, command byte); key codes are Constants.TVFunction / ACFunction values,
 *               digits 0-9 at 14..23
 *   air conditioner only, after the keys:
 *   8+2n   5    mode codes for ACStatus.acMode 0..4 (cool, heat, auto, fan, dehumidity)
 *   13+2n  1    code of 16 °C (acTemp t is sent as this code + t)
 *
 * decodeBinary gives the NEC-style pattern of a frame (microseconds, alternately mark and space, for a
 * 38 kHz carrier): leader 9000/4500, each bit a 560 mark then a 560 (0) or 1690 (1) space, LSB first,
 * a 560 stop mark. TV/STB frame: address, ~address, command, ~command. Air-conditioner frame, built
 * from the ACStatus: address, command of the key, power (bit 0: on) | mode code << 4,
 * temperature code, wind speed | wind direction << 2 | changeWindDir << 4, checksum (sum of the five
 * bytes). An unknown key, a state out of range or no open file gives an empty array.
 */
package net.irext.decode.sdk;

import net.irext.decode.sdk.bean.ACStatus;
import net.irext.decode.sdk.utils.Constants;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class IRDecode {
    private static final int MARK = 560;
    private static final int[] EMPTY = new int[0];
    private static final IRDecode INSTANCE = new IRDecode();

    private byte[] binary;

    public static IRDecode getInstance() {
        return INSTANCE;
    }

    /** @return 0 when the file is a remote of this category and sub-category, -1 otherwise */
    public synchronized int openFile(int category, int subCate, String fileName) {
        binary = null;
        byte[] bytes;
        try (RandomAccessFile file = new RandomAccessFile(fileName, "r")) {
            bytes = new byte[(int) Math.min(file.length(), 4096)];
            file.readFully(bytes);
        } catch (IOException e) {
            return -1;
        }
        boolean isAc = category == Constants.CategoryID.AIR_CONDITIONER.getValue();
        if (bytes.length < 8 || !"IRB1".equals(new String(bytes, 0, 4, StandardCharsets.US_ASCII))
                || bytes[4] != category || bytes[5] != subCate
                || bytes.length != 8 + 2 * (bytes[7] & 0xFF) + (isAc ? 6 : 0)) {
            return -1;
        }
        binary = bytes;
        return 0;
    }

    public synchronized int[] decodeBinary(int keyCode, ACStatus acStatus, int changeWindDir) {
        if (binary == null) return EMPTY;
        int keys = binary[7] & 0xFF;
        int command = -1;
        for (int i = 0; i < keys; i++) {
            if ((binary[8 + 2 * i] & 0xFF) == keyCode) command = binary[9 + 2 * i] & 0xFF;
        }
        if (command < 0) return EMPTY;
        int address = binary[6] & 0xFF;
        if (binary[4] != Constants.CategoryID.AIR_CONDITIONER.getValue()) {
            return pattern(address, ~address, command, ~command);
        }
        ACStatus status = acStatus == null ? new ACStatus() : acStatus;
        if (status.acMode < 0 || status.acMode > 4 || status.acTemp < 0 || status.acTemp > 14
                || status.acWindSpeed < 0 || status.acWindSpeed > 3 || status.acWindDir < 0 || status.acWindDir > 2) {
            return EMPTY;
        }
        int table = 8 + 2 * keys;
        int power = status.acPower == Constants.ACPower.POWER_ON.getValue() ? 1 : 0;
        int state = power | (binary[table + status.acMode] & 0x0F) << 4;
        int temperature = (binary[table + 5] & 0xFF) + status.acTemp;
        int wind = status.acWindSpeed | status.acWindDir << 2 | (changeWindDir != 0 ? 1 << 4 : 0);
        return pattern(address, command, state, temperature, wind, address + command + state + temperature + wind);
    }

    public synchronized void closeBinary() {
        binary = null;
    }

    private static int[] pattern(int... bytes) {
        int[] out = new int[2 + bytes.length * 16 + 1];
        out[0] = 9000;
        out[1] = 4500;
        int n = 2;
        for (int b : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                out[n++] = MARK;
                out[n++] = (b >> bit & 1) == 1 ? 1690 : 560;
            }
        }
        out[n] = MARK;
        return out;
    }
}
