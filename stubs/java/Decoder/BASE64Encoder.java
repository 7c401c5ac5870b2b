// Stand-in for the BASE64Encoder of the unserved "Decoder" jar: java.util.Base64, lines of 76 characters.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes);
    }
}
