/*
 * Two modes, REGISTER and UPDATE; getAllModes builds a new array on each call.
 */
package app.auth.register.inputemail;

public enum RegistrationMode {
    REGISTER, UPDATE;

    public static RegistrationMode[] getAllModes() { return new RegistrationMode[] {REGISTER, UPDATE}; }
}
