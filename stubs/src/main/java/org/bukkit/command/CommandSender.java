// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public class CommandSender {
    private final String prefix;
    private boolean op;

    public CommandSender(String prefix, boolean op) {
        this.prefix = prefix;
        this.op = op;
    }

    /**
     * Even player messages go to System.out here, with the sender's prefix, not to a game client.
     */
    public void sendMessage(String message) {
        System.out.println(prefix + message);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }
}
