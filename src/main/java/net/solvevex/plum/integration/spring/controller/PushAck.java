/*
 * Message payload carrying only the id of an acknowledged push.
 */
package net.solvevex.plum.integration.spring.controller;

public class PushAck
{
    private String id;

    public String getId()
    {
        return id;
    }
}
