// Stand-in for the ad SDK error class: a code and a message.
package b.e.d.t0;

public class b_2 {
    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() { return "errorCode:" + code + ", errorMessage:" + message; }
}
