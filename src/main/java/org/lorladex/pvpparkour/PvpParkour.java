/*
 * Runs on plugin enable: it wires the pvpp command to Commands_2, marks the config as set up, and
 * registers the hub event listener. Disable only logs a message.
 */
package org.lorladex.pvpparkour;

import Commands.Commands_2;

import Hub.HubEvents;

import org.bukkit.plugin.java.JavaPlugin;

public class PvpParkour extends JavaPlugin {

    Commands_2 commands;

    public void onEnable() {

        commands = new Commands_2(this);

        this.getLogger().info("PvpParkour has been enabled.");
        this.getCommand("pvpp").setExecutor(this.commands);

        checkForConfig();

        this.getServer().getPluginManager().registerEvents(new HubEvents(this), this);

    }

    public void onDisable() {
        this.getLogger().info("PvpParkour has been disabled.");
    }

    public void checkForConfig() {
        // A missing setup key reads as false, so the first enable writes true and saves; later
        // enables leave the file untouched.
        if (this.getConfig().getBoolean("setup") == false) {
            this.getConfig().set("setup", true);
            this.saveConfig();
        }
    }

}
