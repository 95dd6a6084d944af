/*
 * Models a login reply on three levels: the status pair at the top, a result holding the session
 * token, and the signed-in user's profile inside that result. Every field is a plain getter/setter
 * pair with no validation. A nested bean stays null when the reply lacks it, so a reader should
 * check isSuccess and then getResult before touching the token or the user.
 */
package com.app.sportydy.function.ticket.bean.responses;

/**
 * Answer to a login: success and message carry the status.
 */
public class LoginInfoData {

    private String message;
    /**
     * Stays null if the reply has no result object. Read it only after checking success.
     */
    private ResultBean result;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The session token and the signed-in user.
     */
    public static class ResultBean {

        private String token;
        /**
         * The nested profile. It is null if the reply's result has no user.
         */
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * gender 0 is unset; userLevel 0 has no membership.
         */
        public static class UserBean {

            private String avatar;
            /**
             * Kept as the reply's string; nothing in this bean parses it as a date.
             */
            private String birthday;
            private int gender;
            /**
             * Numeric id of the user, separate from the mobile number and the nickname.
             */
            private int id;
            private String mobile;
            private String nickname;
            /**
             * realname and nickname are independent fields, and either may be null if the reply
             * omits it.
             */
            private String realname;
            private int userLevel;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }
        }
    }
}
