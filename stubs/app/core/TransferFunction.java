// Stand-in for Compose ui-graphics' colorspace DoubleFunction: a transfer function of one component.
package app.core;

public interface TransferFunction {
    double transform(double x);
}
