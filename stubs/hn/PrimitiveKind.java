// Stand-in for kotlinx.serialization's PrimitiveKind: the kinds of primitive serial descriptors.
package hn;

public enum PrimitiveKind {
    BOOLEAN, BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, STRING
}
