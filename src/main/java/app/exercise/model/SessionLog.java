package app.exercise.model;

import c.a.b0;
import c.a.j0.m;
import c.a.p;

import java.util.Date;

/**
 * Stores one finished exercise: its name, category and completion time, each read and written only
 * through the accessors declared by p.
 */
public class SessionLog extends b0 implements p {
    public String exerciseName;
    public String category;
    public Date completedAt;
    public String time;

    public SessionLog() {
        // Lets a managed proxy set up its object context.
        if (this instanceof m) {
            ((m) this).r();
        }
    }

    @Override
    public void a(String s) {
        exerciseName = s;
    }

    @Override
    public void d(String s) {
        category = s;
    }

    @Override
    public String e() {
        return exerciseName;
    }

    @Override
    public String i() {
        return category;
    }

    @Override
    public Date j() {
        return completedAt;
    }

    @Override
    public void q(Date date) {
        completedAt = date;
    }

    public Date getDate() {
        return j();
    }

    public void setCategory(String s) {
        d(s);
    }

    public void setCompletedAt(Date date) {
        q(date);
    }

    /** The dd/MM/yyyy text that History looks up as "time". */
    public void setDate(String s) {
        time = s;
    }
}
