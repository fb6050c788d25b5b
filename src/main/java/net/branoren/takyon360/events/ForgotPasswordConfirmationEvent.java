/*
 * Event pair for the forgot-password confirmation result: Success wraps a GenericResponse and Fail
 * wraps an error string through FailEvent, each a separate class so subscribers can register for
 * either.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.GenericResponse;

public class ForgotPasswordConfirmationEvent {

    public static class Success {
        private final GenericResponse genericResponse;

        public Success(GenericResponse genericResponse) {
            this.genericResponse = genericResponse;
        }

        public GenericResponse getGenericResponse() {
            return genericResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
