// Stands for Material's KeylineState.Keyline, which is package-private there; nothing reads its members.
package carousel;

public final class Keyline {
}
