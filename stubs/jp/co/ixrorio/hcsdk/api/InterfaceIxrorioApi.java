/*
 * Stand-in for the platform SDK's application interface: a type only, as the logout dialog
 * callback names it.
 */
package jp.co.ixrorio.hcsdk.api;

public interface InterfaceIxrorioApi {
}
