/* Stand-in for the HTTP library's name/value pair of a request parameter (stubs/, not the real library). */
package params;

public class ParamPair {

    private final String name;
    private final String value;

    public ParamPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
