/*
 * Keeps an email and password as final values, copied from the Builder when build runs. Later
 * setter calls on that Builder don't change a Credentials that was already built. Neither value is
 * checked, so a build with nothing set gives nulls.
 */
package org.obsanor.enjin.spec.dto;

/**
 * The email and password of User.login. CredentialsSerializer writes them as params.
 */
public class Credentials {
    
    private final String email;
    private final String password;
    
    private Credentials(Builder builder) {
        email = builder.email;
        password = builder.password;
    }
    
    public String getEmail() {
        return email;
    }
    
    public String getPassword() {
        return password;
    }
    
    public static class Builder {
        
        private String email;
        private String password;
        
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }
        
        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }
        
        /**
         * The Builder can be reused, and each build call gives a new object holding the current
         * values.
         */
        public Credentials build() {
            return new Credentials(this);
        }
    }
}
