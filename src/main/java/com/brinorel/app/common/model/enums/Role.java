/*
 * User roles keyed by server strings. getRoleByKey returns the matching constant, so "charge"
 * gives Manager, and returns null for any other key, including null.
 */
package com.brinorel.app.common.model.enums;

public enum Role {
    Sale("sale"),
    Doctor("doctor"),
    Manager("charge");

    public final String roleKey;

    Role(String roleKey) {
        this.roleKey = roleKey;
    }

    public static Role getRoleByKey(String key) {
        for (Role role : values()) {
            if (role.roleKey.equals(key)) return role;
        }
        return null;
    }

}
