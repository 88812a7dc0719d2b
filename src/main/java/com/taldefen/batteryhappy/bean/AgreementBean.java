/*
 * Holds the two agreement texts as nested objects: reading one is
 * getUserAgreement().getValue().getContent(), or the same chain from getPrivacyAgreement(). Fields
 * have getters only and stay null unless filled from outside the class.
 */
package com.taldefen.batteryhappy.bean;

/**
 * The user agreement and the privacy agreement, each an HTML text under value.content.
 */
public class AgreementBean {

    private AgreementItem userAgreement;
    private AgreementItem privacyAgreement;

    public AgreementItem getUserAgreement() {
        return userAgreement;
    }

    public AgreementItem getPrivacyAgreement() {
        return privacyAgreement;
    }

    public static class AgreementItem {

        private ValueBean value;

        public ValueBean getValue() {
            return value;
        }
    }

    public static class ValueBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
