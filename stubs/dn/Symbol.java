// Stand-in for a shrinker-merged marker class (as kotlinx.coroutines' internal Symbol, e.g. CLOSED): a named constant compared by identity.
package dn;

public final class Symbol {
    public final int kind;
    public final String symbol;

    public Symbol(int kind, String name) {
        this.kind = kind;
        symbol = name;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
