package com.norsatia.core.message;

/**
 * The result of a purchase or ad request.
 */
public interface NoticeInterface {

    void sendSuccess();

    void sendCancel();

    void sendFail();

    /**
     * Override what you need. A failure counts as a cancel unless sendFail is overridden too.
     */
    class NoticeAdapter implements NoticeInterface {

        @Override
        public void sendSuccess() {
        }

        @Override
        public void sendCancel() {
        }

        @Override
        public void sendFail() {
            sendCancel();
        }
    }
}
