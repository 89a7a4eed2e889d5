package app.exercise.model;

import c.a.b0;
import c.a.j0.m;
import c.a.r;

/**
 * One exercise row. name and description hold string resource names rather than display text,
 * imageName is a file under the gifs asset folder, and p() returns order.
 */
public class Exercise extends b0 implements r {
    public int order;
    public String name;
    public String description;
    public String imageName;
    public int duration;
    public int exerciseTime;

    public Exercise() {
        // Lets a managed proxy set up its object context.
        if (this instanceof m) {
            ((m) this).r();
        }
    }

    @Override
    public int p() {
        return order;
    }

    @Override
    public String l() {
        return name;
    }

    @Override
    public void m(String s) {
        name = s;
    }

    @Override
    public void h(int i) {
        duration = i;
    }

    @Override
    public String b() {
        return description;
    }

    @Override
    public void c(String s) {
        description = s;
    }

    @Override
    public void f(int i) {
        order = i;
    }

    @Override
    public int n() {
        return duration;
    }

    @Override
    public void g(String s) {
        imageName = s;
    }

    @Override
    public String o() {
        return imageName;
    }

    public String getName() {
        return l();
    }

    public void setName(String s) {
        m(s);
    }

    public String getDescription() {
        return b();
    }

    public String getImageName() {
        return o();
    }

    public void setImageName(String s) {
        g(s);
    }

    public int getOrder() {
        return p();
    }

    public void setOrder(int i) {
        f(i);
    }

    public int getDuration() {
        return n();
    }

    public void setDuration(int i) {
        h(i);
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int i) {
        exerciseTime = i;
    }
}
